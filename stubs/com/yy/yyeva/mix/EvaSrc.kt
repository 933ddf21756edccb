// Stand-in for YYEVA (com.yy.yyeva): how an image fills its slot.
package com.yy.yyeva.mix

class EvaSrc {
    enum class FitType { FIT_XY }
}
