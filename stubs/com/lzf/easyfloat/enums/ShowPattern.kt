// Stand-in for EasyFloat's ShowPattern (com.lzf.easyfloat, JitPack only, not served).
package com.lzf.easyfloat.enums

enum class ShowPattern { CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME }
