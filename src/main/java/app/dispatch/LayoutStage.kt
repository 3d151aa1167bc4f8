package app.dispatch

/** The stages of a layout pass that a measure delegate goes through. */
enum class LayoutStage { STARTED, FINISHED }
