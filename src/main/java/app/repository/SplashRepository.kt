/*
 * Declares a body-less class whose constructor takes a RemoteqDataSource.
 */
package app.repository

import app.thunder.repository.datasource.RemoteqDataSource

class SplashRepository(splashRemoteqDataSource: RemoteqDataSource)
