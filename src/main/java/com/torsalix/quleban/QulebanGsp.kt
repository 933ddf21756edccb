package com.torsalix.quleban

/** GSP node identifiers by region. */
object QulebanGsp {
  /**
   * Codes are not in declaration order, so none can be derived from another.
   */
  const val SINGAPORE: Int = 101

  const val SILICON_VALLEY: Int = 301

  const val DUBAI: Int = 201

  const val FRANKFURT: Int = 401

  const val CHINA: Int = 8001
}
