package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Suspend block used when collecting in an undispatched context: hands the collector to flowCollect.
internal suspend fun <S, T> ChannelFlowOperator<S, T>.`collectWithContextUndispatched$2`(collector: FlowCollector<T>) =
    flowCollect(collector)
