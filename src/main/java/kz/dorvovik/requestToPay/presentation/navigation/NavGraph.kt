/*
 * Sets up a Compose navigation host with three string routes, starting at "main", and hands
 * screens both the Compose controller and the outer fragment controller. "create" and "contacts"
 * read "totalAmount" and "payers" from the previous back stack entry's saved state, so the screen
 * that navigates there has to store them in its own saved state handle beforehand or they arrive
 * null. View models come from Koin for each destination.
 */
package kz.dorvovik.requestToPay.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import kz.dorvovik.contacts.presentation.viewmodel.ContactsViewModel
import kz.dorvovik.requestToPay.domain.entity.ContactItem
import kz.dorvovik.requestToPay.presentation.compose.screen.contactsScreen.RtpContactsScreen
import kz.dorvovik.requestToPay.presentation.compose.screen.createScreen.CreateScreen
import kz.dorvovik.requestToPay.presentation.compose.screen.mainScreen.RPMainScreen
import kz.dorvovik.requestToPay.presentation.viewModels.RtpCreateViewModel
import kz.dorvovik.requestToPay.presentation.viewModels.RtpViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun NavGraph(
    navController: NavHostController,
    fragmentNavController: NavController,
) {
    NavHost(navController, startDestination = "main") {
        composable("main") {
            val viewModel = koinViewModel<RtpViewModel>()
            RPMainScreen(
                navController = navController,
                fragmentNavController = fragmentNavController,
                viewModel,
            )
        }
        composable("create") {
            // This is null when the previous entry handed no "totalAmount" string over, so
            // CreateScreen must accept null.
            val totalAmount = navController.previousBackStackEntry?.savedStateHandle?.get<String>("totalAmount")
            val payers = rememberPayers(navController)
            // Null when the entry has no arguments, false when arguments exist but lack the key;
            // the value reaches CreateScreen as isFromQrScanPage.
            val emptyHistory = navController.currentBackStackEntry?.arguments?.getBoolean("hasEmptyHistory")
            // koinViewModel scopes to the current back stack entry, so "create" and "contacts"
            // each get their own RtpCreateViewModel rather than sharing one.
            val viewModel = koinViewModel<RtpCreateViewModel>()
            CreateScreen(
                navController = navController,
                fragmentNavController = fragmentNavController,
                rtpCreateVM = viewModel,
                amount = totalAmount,
                list = payers,
                isFromQrScanPage = emptyHistory
            )
        }
        composable("contacts") {
            val totalAmount = navController.previousBackStackEntry?.savedStateHandle?.get<String>("totalAmount")
            val payers = rememberPayers(navController)
            val viewModel = koinViewModel<RtpCreateViewModel>()
            val contactsViewModel = koinViewModel<ContactsViewModel>()
            RtpContactsScreen(
                navController = navController,
                rtpCreateVM = viewModel,
                contactsVM = contactsViewModel,
                totalAmount = totalAmount.orEmpty(),
                list = payers
            )
        }
    }
}

/**
 * Copies the stored payers into a new SnapshotStateList on each call so Compose can observe later
 * changes; returns null when there is no previous entry or no "payers" value.
 */
fun rememberPayers(navController: NavHostController): SnapshotStateList<ContactItem>? {
    return navController.previousBackStackEntry?.savedStateHandle?.get<ArrayList<ContactItem>>(
        "payers")?.let {
        SnapshotStateList<ContactItem>().apply {
            addAll(it)
        }
    }
}
