package unnamed

object VoidResult
