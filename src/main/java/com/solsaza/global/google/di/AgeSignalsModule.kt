/*
 * Hilt bindings in the singleton component that create one AgeSignalsManagerProviderImpl on the
 * application context and one PlayAgeSignalsChecker that wraps it. The checker's provider method
 * takes the provider as a parameter, so Hilt builds the provider first. Both are @Singleton, so
 * every injection point shares the same pair.
 */
package com.solsaza.global.google.di

import android.content.Context

import com.solsaza.global.google.age.AgeSignalsChecker
import com.solsaza.global.google.age.AgeSignalsManagerProvider
import com.solsaza.global.google.age.AgeSignalsManagerProviderImpl
import com.solsaza.global.google.age.PlayAgeSignalsChecker

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AgeSignalsModule {

    @Provides
    @Singleton
    fun provideAgeSignalsManagerProvider(
        @ApplicationContext context: Context
    ): AgeSignalsManagerProvider {
        // The application context outlives any activity, so this singleton never holds on to a
        // screen.
        return AgeSignalsManagerProviderImpl(context)
    }

    @Provides
    @Singleton
    fun provideAgeSignalsChecker(
        provider: AgeSignalsManagerProvider
    ): AgeSignalsChecker {
        return PlayAgeSignalsChecker(provider)
    }
}
