/*
 * Holds an empty AuthConsts object nested inside DataConstants.
 */
package kz.dorvovik.network

class DataConstants {
	object AuthConsts
}
