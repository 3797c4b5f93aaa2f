/*
 * Declares AwardBean as an AdResult with no members of its own.
 */
package unnamed

class AwardBean : AdResult()
