package app.dispatch

/** How a parent uses a child's placement. */
enum class ParentUsage { InLayoutBlock, NotUsed }
