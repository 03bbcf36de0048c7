package co.zenbevo.android.lib.models_common.tickets

/** ActivationInfoModel under the name its importers use. */
typealias ActivationInfoModel = co.zenbevo.android.lib.tickets_api.model.ActivationInfoModel
