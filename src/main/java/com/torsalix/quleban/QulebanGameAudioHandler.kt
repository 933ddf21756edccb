package com.torsalix.quleban

/** Host bridge for game audio commands. */
fun interface QulebanGameAudioHandler {
  /**
   * A fun interface, so a lambda can serve as the handler.
   */
  fun onGameAudio(command: QulebanGameAudioCommand)
}
