package com.solsaza.global.google.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings; it only installs into the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
object ContextModule
