// Stands in for one of Media3's extractors under an obfuscated name.
package container

import media.FormatReader

class ContainerReader : FormatReader
