package android.app

/** Opens signing for a contract tapped on the representative dashboard (personType "A"). */
typealias ContractItemClickHandler = RepresentativeDashboardCallback2
