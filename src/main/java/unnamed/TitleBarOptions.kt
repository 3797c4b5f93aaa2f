/*
 * Class with no members or state of its own.
 */
package unnamed

class TitleBarOptions
