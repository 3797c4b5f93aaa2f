/*
 * Mutable holder for display content: enabled flag, level, title, subtitle and three URLs.
 */
package unnamed

class ContentInfo {
    var enabled = true

    var level = 1

    var title: String = ""

    var subtitle: String? = ""

    var iconUrl: String? = ""

    var coverUrl: String? = ""

    var videoUrl: String? = ""
}
