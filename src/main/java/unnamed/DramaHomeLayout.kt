/*
 * A home layout that is a DramaDataProvider, with no members of its own.
 */
package unnamed

interface DramaHomeLayout : DramaDataProvider
