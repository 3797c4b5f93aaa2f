/*
 * UtilityBase subclass whose private constructor blocks instantiation from outside the class.
 */
package unnamed

class UtilityHolder private constructor() : UtilityBase()
