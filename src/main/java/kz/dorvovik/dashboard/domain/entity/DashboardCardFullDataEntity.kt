/*
 * Empty domain type; the card interactors here use a same-named type from the card package
 * instead.
 */
package kz.dorvovik.dashboard.domain.entity

class DashboardCardFullDataEntity
