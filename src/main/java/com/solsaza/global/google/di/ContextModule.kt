/*
 * Hilt module in the singleton component that supplies AppPreferences, ContextUtil and
 * FacebookEventLogger, each built directly from the application context. Each return type is
 * inferred from the constructor call, so the bound type is the concrete class itself rather than
 * an interface.
 */
package com.solsaza.global.google.di

import android.content.Context

import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.common.ContextUtil
import com.solsaza.global.google.common.FacebookEventLogger

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Unscoped bindings on the application context, so each call builds a new instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object ContextModule {

    @Provides
    fun provideAppPreference(@ApplicationContext context: Context) = AppPreferences(context)

    @Provides
    fun provideContextUtil(@ApplicationContext context: Context) = ContextUtil(context)

    @Provides
    fun provideFacebookEventLogger(@ApplicationContext context: Context) = FacebookEventLogger(context)
}
