/*
 * Empty base for navigation fragments created without a layout resource.
 */
package kz.dorvovik.presentation.base.compose

import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment

abstract class BaseNavigationCompose : BaseNavigationFragment(null) {

}
