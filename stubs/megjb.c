/*
 * Stand-in for the game SDK's native library "megjb", which this source does not hold.
 * It is built into libmegjb.so, empty, so that CmgameApplication's
 * System.loadLibrary("megjb") finds a library to load.
 */
