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
                    code = section.code,
                    display = section.display,
                    subdistricts = section.subdistricts.orEmpty().map { location ->
                        RegionItem(code = location.code, display = location.display, zipCode = location.zipCode)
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
                    code = section.code,
                    display = section.display,
                    districts = mapGroups(section.districts)
                )
            )
        }
        return groups
    }
}
