package kz.dorvovik.presentation.extensions
