/*
 * Holds mutable balance, experience and red pocket amounts as doubles, two flags and an optional
 * drama item, added to the inherited user info.
 */
package unnamed

open class MovieTicketInfo : UserInfo2() {
    var balanceValue: Double = 0.0
    var balanceAddValue: Double = 0.0
    var ticketNumValue: Double = 0.0
    var expValue: Double = 0.0
    var expAddValue: Double = 0.0
    var expNumValue: Double = 0.0
    var redPocketValue: Double = 0.0
    var showRedPocket: Boolean = false
    var postStop: Boolean = false
    var dramaItem: DramaItem? = null
}
