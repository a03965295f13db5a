/*
 * Declares an empty class with no members or behaviour.
 */
package kz.dorvovik.database.local.utils

class DataBaseConstants
