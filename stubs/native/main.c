/*
 * Stand-in for the app's native library "main" (libmain.so), which the phone build ships and
 * CommonApplication loads through nativelib.NativeLibraryLoader to tell a supported device.
 * Nothing in the tree calls into it, so it holds no functions; the build compiles it into
 * target/native, the directory the tests and the start command load libraries from.
 */
