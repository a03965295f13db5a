package kz.dorvovik.presentation.base.compose

import kz.dorvovik.presentation.base.BaseFragment

/**
 * Base class for Fragments that contain and use ComposeView for UI rendering
 */
abstract class BaseCompose : BaseFragment(null) {
}
