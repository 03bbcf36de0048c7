package descriptors

/** kotlinx.serialization's descriptor builder under the name its importer uses. */
typealias DescriptorBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
