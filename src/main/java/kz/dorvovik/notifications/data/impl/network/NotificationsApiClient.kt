/*
 * Binds the notifications Retrofit interface to the shared OpenApiClient base. It supplies the
 * auth interceptor, the token authenticator, the Android context and the interface's Class object
 * through overridden properties.
 */
package kz.dorvovik.notifications.data.impl.network

import android.content.Context
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.notifications.data.api.network.api.INotificationsApiClient

class NotificationsApiClient(
    override val authTokenInterceptor: AuthTokenInterceptor,
    override val tokenAuthenticator: TokenAuthenticator,
    override val context: Context
): OpenApiClient<INotificationsApiClient>() {

    override val classT: Class<INotificationsApiClient> = INotificationsApiClient::class.java
}
