/*
 * The same contract as DramaDataProvider under another name, with no members added.
 */
package unnamed

interface DramaDataTopProvider : DramaDataProvider
