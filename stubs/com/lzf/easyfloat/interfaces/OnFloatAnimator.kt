// Stand-in for EasyFloat's OnFloatAnimator (com.lzf.easyfloat, not served): the code only passes null, so a
// float shows and goes without animation.
package com.lzf.easyfloat.interfaces

interface OnFloatAnimator
