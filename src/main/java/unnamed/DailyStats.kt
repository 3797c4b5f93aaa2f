package unnamed

class DailyStats {
    var dailyCount: Int = 0
    var totalCount: Int = 0
    var lastTime: Long = 0
}
