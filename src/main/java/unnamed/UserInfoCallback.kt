/*
 * DramaDataProvider under another name, adding no members of its own.
 */
package unnamed

interface UserInfoCallback : DramaDataProvider
