// Stand-in for YYEVA (com.yy.yyeva): how the effect video is scaled in its view.
package com.yy.yyeva.util

enum class ScaleType { FIT_XY, FIT_CENTER }
