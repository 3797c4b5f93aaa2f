package unnamed

/** What a request to add movie tickets for a drama carries. */
class AddTicketParams {
    var dramaId: String? = null
    var addCount: Int = 0
    var episodeCount: Int = 0
    var source: String? = null
    var unlockRecordId: String? = null
    var ecpm: Int = 0
}
