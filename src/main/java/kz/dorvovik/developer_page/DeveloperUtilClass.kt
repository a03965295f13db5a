/*
 * Declares an empty class with no members or behaviour.
 */
package kz.dorvovik.developer_page

class DeveloperUtilClass
