// Stand-in for YYEVA (com.yy.yyeva): the configuration of one effect video. The stand-in player
// never reads one, since it cannot decode the videos.
package com.yy.yyeva

class EvaAnimConfig
