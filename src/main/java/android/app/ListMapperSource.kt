package android.app

class ListMapperSource {
    /**
     * Mapping các nhóm thành các nhóm con
     * @param sections Danh sách các nhóm
     * @return Danh sách các nhóm con
     */
    fun mapGroups(sections: List<District>?): List<DistrictInfo> {
        // A null list gives an empty result, so mapSections can pass district lists straight
        // through without a null check.
        if (sections == null) return emptyList()
        val regions = mutableListOf<DistrictInfo>()
        sections.forEach { section ->
            regions.add(
                DistrictInfo(
                    value = section.code,
                    title = section.display,
                    locations = section.subdistricts.map { location ->
                        RegionItem(code = location.code, title = location.display, zipCode = location.zipCode)
                    }
                )
            )
        }
        // One DistrictInfo per section, in input order; subdistricts keep their order as well.
        return regions
    }

    /**
     * Mapping các nhóm thành các nhóm lớn
     * @param info Danh sách các nhóm
     * @return Danh sách các nhóm lớn
     */
    fun mapSections(info: List<ProvinceData>): List<ProvinceGroup> {
        val groups = mutableListOf<ProvinceGroup>()
        info.forEach { section ->
            groups.add(
                ProvinceGroup(
                    value = section.code,
                    title = section.display,
                    regions = mapGroups(section.districts)
                )
            )
        }
        return groups
    }
}
