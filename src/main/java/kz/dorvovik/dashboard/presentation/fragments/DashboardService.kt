package kz.dorvovik.dashboard.presentation.fragments

/**
 * Injected lazily by DashboardFragment, which calls nothing on it.
 */
class DashboardService
