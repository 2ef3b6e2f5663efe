// Stand-in for EasyFloat's SidePattern (com.lzf.easyfloat, not served).
package com.lzf.easyfloat.enums

enum class SidePattern { DEFAULT, RESULT_HORIZONTAL }
