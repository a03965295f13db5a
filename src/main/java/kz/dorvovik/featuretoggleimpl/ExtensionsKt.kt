package kz.dorvovik.featuretoggleimpl
