/*
 * Just another name for MainThreadPoster; both names denote the same type.
 */
package unnamed

typealias DelayedTaskScheduler = MainThreadPoster
