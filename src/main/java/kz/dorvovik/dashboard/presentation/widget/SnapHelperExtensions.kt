package kz.dorvovik.dashboard.presentation.widget
