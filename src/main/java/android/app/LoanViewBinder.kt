/*
 * Binds loan application data into generated view bindings for status, family, guarantor,
 * occupation, education, address and disbursement screens. Most binders are BaseFragment
 * extensions that look up display text in master data groups through getMasterDataViewModel, and
 * fall back to "-", a blank or the raw code when nothing matches. Many binders switch views with
 * toVisible and toGone in sequence, so a later step can undo an earlier one and the order of those
 * steps decides the final state. The file also holds amount formatting helpers, getStatusCode
 * (which bindLoanStatus relies on), the step drawable and action bar setup for each navigation
 * destination, and role parsing from a JWT. It also holds the Room and Retrofit factories and the
 * code that saves a bitmap to the gallery.
 */
package android.app

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room

import com.auth0.android.jwt.JWT
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.valdenia.dsl.core.extension.toDayMountUnknown
import com.valdenia.dsl.core.extension.toDayUnknown
import com.valdenia.dsl.core.extension.toDisplayAccountNo
import com.valdenia.dsl.core.extension.toDisplayCitizenId
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toDisplayMobileNo
import com.valdenia.dsl.core.extension.toDisplayPassportWithMask
import com.valdenia.dsl.core.extension.toDisplayTelNo
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toMountUnknown
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.data.database.DslDatabase
import com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import th.or.studentloan.app.R

/**
 * Global master data read only by bindAddressData. It is lateinit, so it must be assigned before
 * that function runs, or Kotlin throws UninitializedPropertyAccessException. The other binders use
 * the fragment's getMasterDataViewModel() instead.
 */
lateinit var masterData: MasterDataViewModel

/**
 * Picks one of three sections. Overdue applications in an early stage get the inactive section.
 * Any application with a status record gets the progress section. Without a status record,
 * availability decides between the active and inactive sections. Within progress, the status text
 * comes from bindStatusDetail, then the application or contract number, then a status-specific
 * date. A null loanApp leaves all three views untouched.
 */
fun BaseFragment.bindLoanStatus(
    progress: ProcessViewHolder,
    inactive: InactiveSectionBinding,
    active: ActiveSectionBinding,
    loanApp: LoanAppState?
) {
    if (loanApp == null) return
    val loanAppStatus = loanApp.loanAppStatus
    if (loanAppStatus != null) {
        val statusCode = loanAppStatus.getStatusCode()
        // Overdue applications still at one of these six draft or document-editing codes show the
        // inactive section with the remark and detail button, and skip progress entirely.
        if (loanApp.overtimeFlag && statusCode in listOf(
                "LN_DFT",
                "LN_CFM_MOI",
                "LN_ATCH_DOC",
                "LN_EDIT_DOC",
                "LN_EDIT",
                "LN_ATCH_DOC_INCOME"
            )
        ) {
            inactive.toVisible()
            inactive.tvRemark.text = loanApp.remark
            inactive.btnDetail.toVisible()
            return
        }
        progress.toVisible()
        // statusCode comes from getStatusCode, so a cancellation status replaces the application
        // status here.
        bindStatusDetail(progress, statusCode, loanAppStatus.cancelProcess.isFlagEnabled())

        // Both lines start hidden and are shown only by the branches below, so a number or date
        // from an earlier binding does not linger.
        progress.tvNo.toGone()
        progress.tvProcessDate.toGone()
        // Holds the same value as statusCode, because getStatusCode reads the same record.
        val status = loanAppStatus.getStatusCode()
        val isLoanApp: Boolean
        // A cancellation always uses contractNo. Otherwise the application number is used only
        // until a contract number exists. Example: loanAppNo set, contractNo null and no
        // cancellation gives the application-number label.
        val loanNo =
            if (loanAppStatus.cancelProcess != null) {
                isLoanApp = false
                loanAppStatus.contractNo
            } else if (loanAppStatus.contractNo == null) {
                isLoanApp = true
                loanAppStatus.loanAppNo
            } else {
                isLoanApp = false
                loanAppStatus.contractNo
            }
        if (loanNo != null) {
            progress.tvNo.toVisible()
            if (isLoanApp) {
                progress.tvNo.text = getStringFormat(R.string.loan_app_no, loanNo)
            } else {
                progress.tvNo.text = getStringFormat(R.string.loan_contract_no, loanNo)

                // contract number is shown only once the contract is completed
                if (status != "CT_CMPLT") {
                    progress.tvNo.toGone()
                }
            }
        }

        // Runs after the number block and can reverse it. LN_WAIT_APV shows tvNo even when loanNo
        // was null. LN_CFM_MOI and the CT draft and waiting codes hide it. Unlisted codes keep
        // what the number block set and show no date.
        when (status) {
            "LN_WAIT_APV" -> progress.tvNo.toVisible()
            "LN_CFM_MOI" -> {
                progress.tvNo.toGone()
                progress.tvProcessDate.toGone()
            }
            "LN_CXL_REQ", "CT_CXL_REQ" -> {
                // The date appears only when the cancellation record has a submit date; otherwise
                // tvProcessDate stays hidden from the reset above.
                loanAppStatus.cancelProcess?.submitCancelDate?.apply {
                    progress.tvProcessDate.toVisible()
                    progress.tvProcessDate.text =
                        getStringFormat(R.string.loan_process_date, toDisplayDate())
                }
            }
            "CT_CFM_MOI", "CT_DFT", "CT_WAIT_MOI" -> {
                progress.tvNo.toGone()
            }
            "LN_WAIT_MOI" -> {
                loanAppStatus.submitDate?.apply {
                    progress.tvProcessDate.toVisible()
                    progress.tvProcessDate.text =
                        getStringFormat(R.string.loan_process_date, toDisplayDate())
                }
            }
            "CT_WAIT_E_SIGN_G" -> {
                loanAppStatus.requiredSignWithin?.apply {
                    progress.tvProcessDate.toVisible()
                    progress.tvProcessDate.text = getStringFormat(
                        R.string.loan_required_sign_contract_within,
                        toDisplayDate()
                    )
                }
            }
            "CT_CMPLT" -> {
                // Unlike the other date branches, completion always shows the line and falls back
                // to "-" when there is no completion date.
                progress.tvProcessDate.toVisible()
                progress.tvProcessDate.text = getStringFormat(
                    R.string.loan_contract_complete_date,
                    loanAppStatus.contractCompleteDate?.toDisplayDate() ?: "-"
                )
            }
            "CT_CXL_WAIT_RFD" -> {
                loanAppStatus.cancelProcess?.returnMoneyWithin?.apply {
                    progress.tvProcessDate.toVisible()
                    progress.tvProcessDate.text =
                        getStringFormat(R.string.loan_return_date, toDisplayDate())
                }
            }
        }
    } else {
        // With no status record, availability alone chooses between the active and inactive
        // sections, and both show the remark.
        if (loanApp.available) {
            active.toVisible()
            active.tvRemark.text = loanApp.remark
        } else {
            inactive.toVisible()
            inactive.tvRemark.text = loanApp.remark
        }
    }
}

/**
 * Fills the progress header from the LOAN_APP_STATUS master group. An unknown code shows the raw
 * code as the title and a blank detail. Any exception is printed and swallowed, so the steps after
 * the failing one are skipped without notice.
 */
fun BaseFragment.bindStatusDetail(
    progress: ProcessViewHolder,
    status: String,
    isCancelling: Boolean
) {
    try {
        val statusDetail = getMasterDataViewModel().getMasterByGroup("LOAN_APP_STATUS").find { it.code == status }
        progress.tvStatus.text = statusDetail?.shortDesc ?: status
        progress.tvDetail.text = statusDetail?.desc ?: ""

        // The detail line is decided in three passes, each overriding the last. First, it is
        // hidden for DSB_WAIT_E_SIGN at age 20 or more. Next, the existing age rule hides it
        // unless the matched master item is CT_DFT. Last, it is always shown for
        // DSB_DFT_OVERLIMIT. Example: age 25 with CT_DFT found in master stays visible. The same
        // status missing from master makes statusDetail null, so the line is hidden.
        val showDetail = status != "DSB_WAIT_E_SIGN" || getUserProfile().age < 20

        progress.tvDetail.toVisibleOrGone(showDetail)

        // users aged 20 or more see the detail only for a draft contract
        if (statusDetail?.code != "CT_DFT" && getUserProfile().age >= 20) {
            progress.tvDetail.toGone()
        }

        if (status == "DSB_DFT_OVERLIMIT") {
            progress.tvDetail.toVisible()
        }

        // Button state and progress image are set after the text, and only if nothing above threw.
        applyButtonState(progress, status, isCancelling)

        setProgressImage(progress, status)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Shows the father's details only for personalStatusCode "00". Code "01" hides the details with
 * nothing extra. Any other code, including a missing fatherInfo, also shows the unknown-status
 * block with its cause and remark. A null parentInfo hides the whole view.
 */
fun BaseFragment.bindFatherInfo(
    view: FatherInfoBinding,
    parentInfo: ParentInfo?,
    dev: Boolean
) {
    if (parentInfo != null) {
        view.tvPersonalStatus.text = parentInfo.fatherInfo?.personalStatusName ?: "-"
        if (parentInfo.fatherInfo?.personalStatusCode == "00") {
            view.layoutFatherInfo.toVisible()
            bindParentInfo(view.layoutFatherInfo, parentInfo.fatherInfo, dev)
        } else {
            view.layoutFatherInfo.toGone()
            // A null fatherInfo gives a null code, which is not "01", so the unknown block still
            // appears.
            if (parentInfo.fatherInfo?.personalStatusCode != "01") {
                view.llStatusUnKnow.toVisible()
                view.tvUnknownCause.text = parentInfo.fatherInfo?.parentUnknownStatusCauseName
                view.tvUnknownRemark.text = parentInfo.fatherInfo?.parentUnknownStatusCauseRemark
            }
        }
    } else {
        view.toGone()
    }
}

/**
 * Mirrors bindFatherInfo for motherInfo with the same codes. "00" shows the details, "01" hides
 * them, and anything else adds the unknown-status block.
 */
fun BaseFragment.bindMotherInfo(
    view: MotherInfoBinding,
    parentInfo: ParentInfo?,
    dev: Boolean
) {
    if (parentInfo != null) {
        view.tvPersonalStatus.text = parentInfo.motherInfo?.personalStatusName ?: "-"
        if (parentInfo.motherInfo?.personalStatusCode == "00") {
            view.layoutMotherInfo.toVisible()
            bindParentInfo(view.layoutMotherInfo, parentInfo.motherInfo, dev)
        } else {
            view.layoutMotherInfo.toGone()
            if (parentInfo.motherInfo?.personalStatusCode != "01") {
                view.llStatusUnKnow.toVisible()
                view.tvUnknownCause.text = parentInfo.motherInfo?.parentUnknownStatusCauseName
                view.tvUnknownRemark.text = parentInfo.motherInfo?.parentUnknownStatusCauseRemark
            }
        }
    } else {
        view.toGone()
    }
}

/**
 * Hides the card when there is no guarantor; otherwise fills relationship, name, ID, contacts and
 * address. An unmatched relationship shows "-" and an unmatched title shows the raw code. With dev
 * true, the ...Display variants of ID, phone and email are preferred and the raw values are the
 * fallback. With dev false, only the raw values are used.
 */
@SuppressLint("SetTextI18n")
fun BaseFragment.bindGuarantorInfo(
    binding: GuarantorBinding,
    guarantor: GuarantorInfo?,
    dev: Boolean
) {
    if (guarantor == null) {
        binding.toGone()
        return
    }
    binding.toVisible()
    val relationship =
        getMasterDataViewModel().getMasterByGroup("LOS_RELATIONSHIP_BORROWER")
            .find { it.code == guarantor.relationshipCode }?.display ?: "-"

    // Code "99" appends the free-text relationship after the master label, as "<label> : <text>".
    binding.tvRelationship.text =
        if (guarantor.relationshipCode == "99") "$relationship : ${guarantor.relationship}" else relationship

    val title =
        getMasterDataViewModel().getMasterByGroup("LOS_TITLE_PARENT_SPOUSE")
            .find { it.code == guarantor.titleCodeTh }?.display ?: guarantor.titleCodeTh

    val fullName = "$title ${guarantor.firstNameTh} ${guarantor.lastNameTh}"
    binding.tvFullName.text = fullName

    // The ID goes to toDisplayCitizenId without a "-" fallback, so a null ID is left to that
    // extension.
    binding.tvCitizenId.text =
        (if (dev) guarantor.cidDisplay ?: guarantor.cid else guarantor.cid).toDisplayCitizenId()

    val contactInfo = guarantor.contactInfo
    binding.tvHomePhone.text = contactInfo?.homePhoneNo?.toDisplayTelNo() ?: "-"
    binding.tvMobile.text = (if (dev) contactInfo?.mobilePhoneNoDisplay ?: contactInfo?.mobilePhoneNo else contactInfo?.mobilePhoneNo)?.toDisplayMobileNo() ?: "-"
    binding.tvEmail.text = (if (dev) contactInfo?.emailDisplay ?: contactInfo?.email else contactInfo?.email) ?: "-"

    val address = guarantor.address
    if (address != null) {
        binding.layoutGuarantorAddress.toVisible()
        binding.layoutAddress.apply {
            tvAddressNo.text = address.addressNo
            tvBuilding.text = address.building ?: "-"
            tvBuildingRoom.text = address.buildingRoom ?: "-"
            tvBuildingFloor.text = address.buildingFloor ?: "-"
            tvMoo.text = address.moo ?: "-"
            tvAlley.text = address.alley ?: "-"
            tvSoi.text = address.soi ?: "-"

            // The district is looked up inside the found province, and the subdistrict inside the
            // found district. A missing province therefore turns all three into "-".
            val provinceMaster = getMasterDataViewModel().getProvinceByCode(address.province)
            val districtMaster = provinceMaster?.findDistrict(address.district)
            val subDistrictMaster = districtMaster?.findSubdistrict(address.subDistrict)

            tvProvince.text = provinceMaster?.display ?: "-"
            tvDistrict.text = districtMaster?.display ?: "-"
            tvSubdistrict.text = subDistrictMaster?.display ?: "-"

            tvPostalCode.text = address.postCode ?: "-"
            tvHouseVillage.text = address.village ?: "-"
            tvStreet.text = address.street ?: "-"
        }
    } else {
        binding.layoutGuarantorAddress.toGone()
    }
}

/**
 * Groups the items by docType, keeping the order in which each type first appears, and hands the
 * groups to a ContractDocTypeAdapter whose document clicks call onClick. Example: items A(t1),
 * B(t2), C(t1) give [t1: A, C] and [t2: B]. Null or empty input hides the RecyclerView and leaves
 * its adapter unchanged.
 */
fun BaseFragment.bindDocumentList(
    recyclerView: RecyclerView,
    list: List<DocumentItem>?,
    onClick: (DocumentItem) -> Unit
) {
    if (!list.isNullOrEmpty()) {
        val loanDocumentTypes = ArrayList<LoanDocumentType>()
        list.forEach {
            // Linear search over the groups built so far, so the cost grows with items times
            // distinct types.
            val index = loanDocumentTypes.indexOfFirst { docType ->
                docType.docType == it.docType
            }
            // The MutableList cast holds because every group's list is created with mutableListOf
            // below.
            if (index != -1) {
                (loanDocumentTypes[index].list as MutableList).add(it)
            } else {
                // The display name comes from LOS_DOCUMENT_TYPE and is blank when the type is not
                // in master data.
                val docTypeMaster = getMasterData("LOS_DOCUMENT_TYPE", it.docType)
                val docTypeName = docTypeMaster?.display ?: ""
                loanDocumentTypes.add(
                    LoanDocumentType(
                        docType = it.docType,
                        docTypeDisplay = docTypeName,
                        list = mutableListOf(it)
                    )
                )
            }
        }

        recyclerView.toVisible()
        val contractDocTypeAdapter = ContractDocTypeAdapter()
        contractDocTypeAdapter.onDocumentClick = CallbackAdapter(onClick)
        contractDocTypeAdapter.setItems(loanDocumentTypes)

        recyclerView.adapter = contractDocTypeAdapter

    } else {
        recyclerView.toGone()
    }
}

fun BaseFragment.bindMotherInfoPlaceholder() = Unit

fun BaseFragment.bindBorrowerOccupation(
    binding: BorrowerOccupationBinding,
    info: BorrowerInfo
) {
    // Only a borrower with occupationInfo gets a visible occupation block.
    if (info.occupationInfo != null) {
        binding.toVisible()
        bindOccupation(binding.layoutBorrowerOccupation, info.occupationInfo)
    } else {
        binding.toGone()
    }
}

/**
 * Fills an occupation card; a null occupation returns without touching the view. Each optional
 * section (position, company, own business, employee, agriculture) is shown only when hasIncome is
 * true and LOS_OCCUPATION_SECTION has an entry with this occupation code as parentCode and that
 * section's tag as display. Otherwise the section is hidden, which also clears one left from an
 * earlier binding.
 */
fun BaseFragment.bindOccupation(
    binding: OccupationDetailBinding,
    occupation: OccupationInfo?
) {
    if (occupation == null) return

    // Occupation code "10" shows the name followed by the free-text other occupation. Other codes
    // show the name or "-".
    binding.tvOccupation.text = if (occupation.occupationCode != "10") {
        occupation.occupationName ?: "-"
    } else {
        "${occupation.occupationName} : ${occupation.additionalInfo?.occupationOther}"
    }

    binding.tvIncomeType.text = getMasterDataViewModel().getMasterByGroup("INCOME_TYPE")
        .find { it.code == occupation.incomeTypeCode }?.display ?: "-"

    val incomeTypeCode = occupation.incomeTypeCode
    // A null income type counts as no income, and so does "03". For example, "01" gives true,
    // while "03" or null give false.
    val hasIncome = if (incomeTypeCode != null) incomeTypeCode != "03" else false
    if (hasIncome) {
        binding.layoutAnnualIncome.toVisible()
        // The annual income is shown as a whole number with grouping, for example 250000.0 becomes
        // "250,000".
        binding.tvAnnualIncome.text = occupation.additionalInfo?.annualIncome?.formatWholeAmount() ?: "-"
    } else {
        binding.layoutAnnualIncome.toGone()
    }

    val sections = getMasterDataViewModel().getMasterByGroup("LOS_OCCUPATION_SECTION")

    val position = sections.find { it.parentCode == occupation.occupationCode && it.display == "POSITION" }
    if (position != null && hasIncome) {
        binding.layoutPosition.toVisible()
        binding.tvPosition.text = occupation.additionalInfo?.jobPosition
    } else {
        binding.layoutPosition.toGone()
    }

    var farmArea = ""
    val company = sections.find { it.parentCode == occupation.occupationCode && it.display == "COMPANY" }
    if (company != null && hasIncome) {
        binding.layoutCompanyInfo.toVisible()
        binding.tvCompanyName.text = occupation.additionalInfo?.companyInfo?.companyName
        val companyInfo = occupation.additionalInfo?.companyInfo
        val phone = companyInfo?.officePhoneNo?.toDisplayTelNo() ?: "-"
        val ext = companyInfo?.officeExtNo ?: ""
        // The extension is appended after a fixed Thai connector only when it is non-empty; the
        // phone itself falls back to "-".
        binding.tvCompanyPhone.text = if (ext.isNotEmpty()) "$phone ต่อ $ext" else phone
    } else {
        binding.layoutCompanyInfo.toGone()
    }

    val ownBusiness = sections.find { it.parentCode == occupation.occupationCode && it.display == "OWN_BUSINESS" }
    if (ownBusiness != null && hasIncome) {
        binding.layoutOwnBusinessInfo.toVisible()
        val ownBusinessInfo = occupation.additionalInfo?.ownBusinessInfo
        // An unmatched owner type shows a blank here, not "-".
        binding.tvOwnerType.text = getMasterDataViewModel().getMasterByGroup("LOS_OWNER_TYPE")
            .find { it.code == ownBusinessInfo?.ownershipType }?.display ?: ""
        binding.tvBusinessType.text = occupation.additionalInfo?.ownBusinessInfo?.ownBusinessProductType
    } else {
        binding.layoutOwnBusinessInfo.toGone()
    }

    val employee = sections.find { it.parentCode == occupation.occupationCode && it.display == "EMPLOYEE" }
    if (employee != null && hasIncome) {
        binding.layoutJobDescription.toVisible()
        binding.tvJobDescription.text = occupation.additionalInfo?.jobDescription
    } else {
        binding.layoutJobDescription.toGone()
    }

    val agriculture = sections.find { it.parentCode == occupation.occupationCode && it.display == "AGRICULTURE" }
    if (agriculture != null && hasIncome) {
        binding.layoutAgriculturalInfo.toVisible()
        binding.tvAgricultureType.text = occupation.additionalInfo?.agriculturalInfo?.agriculturalProduct
        val agricultureInfo = occupation.additionalInfo?.agriculturalInfo
        binding.tvLandOwnerType.text = getMasterDataViewModel().getMasterByGroup("LOS_OWNER_TYPE")
            .find { it.code == agricultureInfo?.landHolderType }?.display ?: ""

        // farm area is stored as "rai-ngan-wa"
        val parts = occupation.additionalInfo?.agriculturalInfo?.landArea?.split("-") ?: listOf("", "", "")
        // Each part goes through formatAmountOrDash, so zero or unparseable parts come back as "-"
        // and are left out. Example: "2-0-50" gives "2 <farm> 50 <farm3>". A null landArea uses
        // three blank parts and gives an empty string. When the first part is skipped, the result
        // starts with a space.
        if (parts[0].formatAmountOrDash() != "-") {
            farmArea = "${parts[0].formatAmountOrDash()} ${getStringRes(R.string.work_info_farmer_farm)}"
        }
        // The size checks cover a value without dashes, where split returns a single element.
        if (parts.size > 1 && parts[1].formatAmountOrDash() != "-") {
            farmArea = "$farmArea ${parts[1].formatAmountOrDash()} ${getStringRes(R.string.work_info_farmer_farm2)}"
        }
        val area = if (parts.size > 2 && parts[2].formatAmountOrDash() != "-") {
            "$farmArea ${parts[2].formatAmountOrDash()} ${getStringRes(R.string.work_info_farmer_farm3)}"
        } else {
            farmArea
        }
        binding.tvFarmArea.text = area
    } else {
        binding.layoutAgriculturalInfo.toGone()
    }
}

/**
 * Fills a parent card, and a null parent gets "-" or blank fields. The card type code picks the
 * title master group, and for "02" the person type code also matters. Unknown card types give no
 * title. Card type "02" shows the person type name in place of an ID number.
 */
@SuppressLint("SetTextI18n")
fun BaseFragment.bindParentInfo(
    view: ParentLayoutBinding,
    parent: ParentDetail?,
    dev: Boolean
) {
    view.tvNationality.text = parent?.parentNationalityName ?: "-"

    val titles = when (parent?.parentCardTypeCode) {
        "01" -> getMasterDataViewModel().getMasterByGroup("LOS_TITLE_PARENT_SPOUSE")
        "02" -> if (parent?.noneCitizenPersonTypeCode != "01") {
            getMasterDataViewModel().getMasterByGroup("LOS_TITLE_PARENT_SPOUSE")
        } else {
            getMasterDataViewModel().getMasterByGroup("LOS_PARENT_TITLE_MONK")
        }
        "03" -> getMasterDataViewModel().getMasterByGroup("LOS_PARENT_TITLE_ENG")
        "04" -> getMasterDataViewModel().getMasterByGroup("LOS_TITLE_PARENT_SPOUSE")
        "05" -> getMasterDataViewModel().getMasterByGroup("LOS_TITLE_PARENT_SPOUSE")
        else -> emptyList()
    }

    // An unmatched or missing title becomes a blank, so the full name then starts with a space.
    val title = titles.find { it.code == (parent?.titleCodeTh ?: "") }?.display ?: ""
    view.tvFullName.text = "$title ${parent?.fullNameTh}"

    val cId = if (dev) parent?.cidDisplay ?: parent?.cid else parent?.cid
    if (parent?.parentCardTypeCode != "02") {
        // The label is a fixed Thai prefix joined to the card type name.
        view.tvCardType.text = "เลข${parent?.parentCardTypeName}"
        view.tvCardNo.text = cId?.toDisplayCitizenId() ?: "-"
    } else {
        view.tvCardType.text = "ประเภทบุคคล"
        view.tvCardNo.text = parent?.noneCitizenPersonTypeName ?: "-"
    }
    // A non-empty noneCitizenId overrides the card number set above. It is masked with
    // toDisplayPassportWithMask only when PassportMask.maskPassport is on and the card type is
    // "03". Both the name and the number then switch to all caps.
    if (!parent?.noneCitizenId.isNullOrEmpty()) {
        if (PassportMask.maskPassport) {
            view.tvCardNo.text = if (parent?.parentCardTypeCode == "03") {
                parent?.noneCitizenId?.toDisplayPassportWithMask()
            } else {
                parent?.noneCitizenId
            }
        } else {
            view.tvCardNo.text = parent?.noneCitizenId
        }
        view.tvCardNo.isAllCaps = true
        view.tvFullName.isAllCaps = true
    }

    val contactInfo = parent?.contactInfo
    view.tvHomePhone.text = contactInfo?.homePhoneNo?.toDisplayTelNo() ?: "-"
    view.tvMobile.text =
        (if (dev) contactInfo?.mobilePhoneNoDisplay ?: contactInfo?.mobilePhoneNo else contactInfo?.mobilePhoneNo)?.toDisplayMobileNo() ?: "-"
    view.tvEmail.text =
        (if (dev) contactInfo?.emailDisplay ?: contactInfo?.email else contactInfo?.email) ?: "-"

    val educationLevelMaster =
        getMasterDataViewModel().getMasterByGroup("LOS_PARENT_EDUCATION_LEVEL")
            .find { it.code == parent?.educationLevelParentCode }
    // Falls back to the raw education code, then "-".
    view.tvEducationLevel.text = educationLevelMaster?.display ?: parent?.educationLevelParentCode ?: "-"

    // bindOccupation returns early when occupationInfo is null, so the occupation layout keeps its
    // previous content.
    bindOccupation(view.layoutOccupation, parent?.occupationInfo)
}

/**
 * Shows the remark only when a marital status name exists. The text is still set, with "-" as the
 * fallback, even when the view is hidden.
 */
fun bindRemark(view: RemarkBinding, parentInfo: ParentInfo?) {
    if (parentInfo != null) {
        view.toVisibleOrGone(!parentInfo.parentMaritalStatusName.isNullOrEmpty())
        view.tvMaritalStatus.text = parentInfo.parentMaritalStatusName ?: "-"
    } else {
        view.toGone()
    }
}

/**
 * Sorts the borrower's question answers with ValueComparator and shows them through
 * BorrowerQualificationAdapter. The adapter gets the question and answer master groups before its
 * items. No prohibition, or an empty answer list, hides the view.
 */
fun BaseFragment.bindRuleAnswers(
    binding: RuleBinding,
    info: BorrowerInfo
) {
    val answerList =
        info.prohibition?.questionAnswer?.sortedWith(ValueComparator<QuestionAnswer>()) ?: emptyList()
    if (answerList.isEmpty()) {
        binding.toGone()
    } else {
        val answerAdapter = BorrowerQualificationAdapter()
        answerAdapter.questions =
            getMasterDataViewModel().getMasterByGroup("LOS_QUESTION_ANSWER")
        answerAdapter.answers =
            getMasterDataViewModel().getMasterByGroup("LOS_LOAN_RULE_VALUES")
        answerAdapter.setItems(answerList)
        binding.rvQuestions.adapter = answerAdapter
    }
}

fun BaseFragment.bindRelativeInfo(
    view: RepresentativeInfoBinding,
    relativeInfo: ParentInfo?,
    dev: Boolean
) {
    if (relativeInfo == null) {
        view.toGone()
        return
    }
    // Switches on the representative letter. "S" hides the view. "O" shows the relationship and a
    // full parent card for legalRepresentativeInfo. "F" and "M" show only a fixed Thai label in
    // the representative row. Any other value, null included, matches no branch and leaves
    // visibility as it was.
    when (relativeInfo.representative) {
        "S" -> {
            view.toGone()
        }
        "O" -> {
            view.toVisible()
            view.representativeLayout.toGone()
            view.relationshipLayout.toVisible()
            view.parentLayout.toVisible()
            val representative = relativeInfo.legalRepresentativeInfo
            val relationDesc = representative?.relationship ?: "-"
            // Code "99" appends the free-text relationship. The else branch can use representative
            // without ?. because a code equal to "99" implies a non-null representative.
            view.relationshipText.text =
                if (representative?.relationshipCode != "99") representative?.relationshipName ?: "-"
                else "${representative.relationshipName} : $relationDesc"

            // Repeats bindParentInfo's card logic on parentLayout, but without the noneCitizenId
            // override and the all-caps step.
            val parentView = view.parentLayout
            parentView.tvNationality.text = representative?.parentNationalityName ?: "-"
            val titles = when (representative?.parentCardTypeCode) {
                "01" -> getMasterDataViewModel().getMasterByGroup("LOS_TITLE_PARENT_SPOUSE")
                "02" -> if (representative?.noneCitizenPersonTypeCode != "01") {
                    getMasterDataViewModel().getMasterByGroup("LOS_TITLE_PARENT_SPOUSE")
                } else {
                    getMasterDataViewModel().getMasterByGroup("LOS_PARENT_TITLE_MONK")
                }
                "03" -> getMasterDataViewModel().getMasterByGroup("LOS_PARENT_TITLE_ENG")
                "04" -> getMasterDataViewModel().getMasterByGroup("LOS_TITLE_PARENT_SPOUSE")
                "05" -> getMasterDataViewModel().getMasterByGroup("LOS_TITLE_PARENT_SPOUSE")
                else -> emptyList()
            }

            val title = titles.find { it.code == (representative?.titleCodeTh ?: "") }?.display ?: ""
            parentView.tvFullName.text = "$title ${representative?.fullNameTh}"

            val cId = if (dev) representative?.cidDisplay ?: representative?.cid else representative?.cid
            if (representative?.parentCardTypeCode != "02") {
                parentView.tvCardType.text = "เลข${representative?.parentCardTypeName}"
                parentView.tvCardNo.text = cId?.toDisplayCitizenId() ?: "-"
            } else {
                parentView.tvCardType.text = "ประเภทบุคคล"
                parentView.tvCardNo.text = representative?.noneCitizenPersonTypeName ?: "-"
            }
            val contactInfo = representative?.contactInfo
            parentView.tvHomePhone.text = contactInfo?.homePhoneNo?.toDisplayTelNo() ?: "-"
            parentView.tvMobile.text =
                (if (dev) contactInfo?.mobilePhoneNoDisplay ?: contactInfo?.mobilePhoneNo else contactInfo?.mobilePhoneNo)?.toDisplayMobileNo()
                    ?: "-"
            parentView.tvEmail.text =
                (if (dev) contactInfo?.emailDisplay ?: contactInfo?.email else contactInfo?.email) ?: "-"

            val educationLevelMaster =
                getMasterDataViewModel().getMasterByGroup("LOS_PARENT_EDUCATION_LEVEL")
                    .find { it.code == representative?.educationLevelParentCode }
            parentView.tvEducationLevel.text =
                educationLevelMaster?.display ?: (representative?.educationLevelParentCode ?: "-")
            bindOccupation(parentView.layoutOccupation, representative?.occupationInfo)
        }
        "F" -> {
            view.toVisible()
            view.representativeLayout.toVisible()
            view.relationshipLayout.toGone()
            view.parentLayout.toGone()

            view.representativeText.text = "ใช้ข้อมูลบิดา"
        }
        "M" -> {
            view.toVisible()
            view.representativeLayout.toVisible()
            view.relationshipLayout.toGone()
            view.parentLayout.toGone()

            view.representativeText.text = "ใช้ข้อมูลมารดา"
        }
    }
}

fun BaseFragment.bindSiblingCount(
    binding: SiblingBinding,
    info: BorrowerInfo
) {
    // Zero siblings shows the not_have string. Any other count, negative included, is formatted
    // with unit_person, for example 2 gives unit_person with "2".
    val siblingAmount = when (info.noOfSibling) {
        0 -> getStringRes(R.string.not_have)
        else -> getStringFormat(R.string.unit_person, info.noOfSibling.toString())
    }
    binding.tvSibling.text = siblingAmount
}

/**
 * Shows spouse details when a marital status code exists and is not "01"; "01" and null both hide
 * the view. A missing spouseInfo still shows the card, with "-" in the fields that have a
 * fallback.
 */
fun BaseFragment.bindSpouseInfo(
    binding: SpouseBinding,
    borrowerInfo: BorrowerInfo,
    dev: Boolean
) {
    val spouse = borrowerInfo.spouseInfo
    val maritalStatusCode = borrowerInfo.borrowerMaritalStatusCode
    if (maritalStatusCode != null) {
        binding.toVisible()
        if (maritalStatusCode != "01") {
            val titleMaster = getMasterDataViewModel()
                .getMasterByGroup("LOS_TITLE_PARENT_SPOUSE")
                .find { it.code == (spouse?.titleCodeTh ?: "") }?.display ?: ""

            binding.tvFullName.text = "$titleMaster ${spouse?.fullName}"
            binding.tvCitizenId.text =
                (if (dev) spouse?.cidDisplay ?: spouse?.cid else spouse?.cid)?.toDisplayCitizenId() ?: "-"
            val contactInfo = spouse?.contactInfo
            binding.tvHomePhone.text =
                contactInfo?.homePhoneNo?.toDisplayTelNo() ?: "-"
            binding.tvMobile.text = (if (dev) contactInfo?.mobilePhoneNoDisplay ?: contactInfo?.mobilePhoneNo else contactInfo?.mobilePhoneNo)?.toDisplayMobileNo() ?: "-"
            binding.tvEmail.text = (if (dev) contactInfo?.emailDisplay ?: contactInfo?.email else contactInfo?.email) ?: "-"
            bindOccupation(binding.layoutBorrowerSpouse, spouse?.occupationInfo)
            return
        }
        binding.toGone()
    } else {
        binding.toGone()
    }
}

/**
 * Covers the RecyclerView with one shimmering placeholder row built from layoutRes, swept at 20
 * degrees over 1200 ms, until the returned screen is hidden. Any builder failure returns null, so
 * callers must null-check the result before calling hide.
 */
fun <T : RecyclerView.ViewHolder> showShimmerRecycler(
    recyclerView: RecyclerView,
    adapter: RecyclerView.Adapter<T>,
    layoutRes: Int
): RecyclerViewSkeletonScreen? {
    return try {
        RecyclerViewSkeletonScreen.Builder(recyclerView)
            .adapter(adapter)
            .shimmer(true)
            .color(R.color.colorShimmer)
            .angle(20)
            .frozen(false)
            .duration(1200)
            .count(1)
            .load(layoutRes)
            .show()
    } catch (e: Exception) {
        null
    }
}

/**
 * Same shimmer style over a single view; any failure returns null.
 */
fun showShimmerView(rootView: View, layoutRes: Int): ViewSkeletonScreen? {
    return try {
        ViewSkeletonScreen.Builder(rootView)
            .load(layoutRes)
            .shimmer(true)
            .color(R.color.colorShimmer)
            .angle(20)
            .duration(1200)
            .show()
    } catch (e: Exception) {
        null
    }
}

/**
 * Two decimals with grouping, for example 1234.5 becomes "1,234.50". String.format uses the
 * default locale for its separators.
 */
fun Double.formatAmount(): String {
    return String.format("%,.2f", this)
}

/**
 * Rounds to 7 decimals by formatting and parsing back, for example 0.123456789 becomes 0.1234568.
 */
fun Double.roundAmount(): Double {
    val roundedString = String.format("%.7f", this)
    return roundedString.toDouble()
}

/**
 * Parses first, so "1,234.5" becomes "1,234.50" and unparseable text becomes "0.00".
 */
fun String.formatAmountWithDecimals(): String {
    return String.format("%,.2f", this.parseAmount())
}

/**
 * Zero and unparseable input both give "-". Anything else gives a rounded whole number with
 * grouping, for example "1500.6" becomes "1,501".
 */
fun String.formatAmountOrDash(): String {
    return if (this.parseAmount() == 0.0) {
        "-"
    } else {
        String.format("%,.0f", this.parseAmount())
    }
}

/**
 * Like formatAmountOrDash, except that zero or unparseable input gives "0" rather than "-".
 */
fun String.formatWholeString(): String {
    return String.format("%,.0f", this.parseAmount())
}

fun String.removeCommas(): String {
    return this.replace(",", "")
}

/**
 * Java's Formatter rounds halves up here, so 12000.0 gives "12,000" and 2.5 gives "3".
 */
fun Double.formatWholeAmount(): String {
    return String.format("%,.0f", this)
}

fun String.removeDashes(): String {
    return this.replace("-", "")
}

/**
 * Base MediaStore row for a PNG. DATE_ADDED is stored in seconds, hence the division of the
 * millisecond clock by 1000.
 */
fun createImageValues(): ContentValues {
    return ContentValues().apply {
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
    }
}

/**
 * Strips every comma and then parses. Text that still does not parse, such as "-" or "1.2.3",
 * becomes 0.0, which the formatters above treat as no amount.
 */
fun String.parseAmount(): Double {
    return this.replace(",".toRegex(), "").toDoubleOrNull() ?: 0.0
}

/**
 * Derives the display code. A cancellation record wins with its own status, or a blank when that
 * status is null. An application at LN_APV reports its contract status when one exists. Otherwise
 * the application status is used, or a blank for a null receiver. Example: LN_APV with contract
 * status CT_DFT gives "CT_DFT"; LN_APV without one gives "LN_APV".
 */
fun LoanAppStatusInfo?.getStatusCode(): String {
    if (this?.cancelProcess != null) {
        return this?.cancelProcess?.cancelProcessStatus ?: ""
    }
    // an approved loan application reports the status of its contract
    if (this?.appStatusCode == "LN_APV") {
        this?.contractStatusCode?.let { return it }
    }
    return this?.appStatusCode ?: ""
}

/**
 * Points at a file in the app's private files directory. getUriForFile throws
 * IllegalArgumentException if that location is not among the paths configured for the
 * packageName.provider authority.
 */
fun getFileUri(context: Context, fileName: String): Uri {
    val file = File(context.filesDir, fileName)
    return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
}

/**
 * Reads the "roles" claim of a JWT and maps each string to a UserRole, with unknown names mapped
 * to GENERAL. The list is not deduplicated, so "GENERAL" plus one unknown role gives two GENERAL
 * entries. A null token gives an empty list. A decode failure is reported to Crashlytics and keeps
 * any roles added before it.
 */
fun getUserRoles(token: String?): List<UserRole> {
    val roles = ArrayList<UserRole>()
    if (token != null) {
        try {
            val claims = JWT(token).getClaim("roles").asList(String::class.java)
            for (role in claims) {
                val type = when (role) {
                    "BORROWER" -> RoleType.BORROWER
                    "GENERAL" -> RoleType.GENERAL
                    "GUARANTOR" -> RoleType.GUARANTOR
                    "REPRESENTATIVE" -> RoleType.REPRESENTATIVE
                    else -> RoleType.GENERAL
                }
                roles.add(UserRole(roleDesc = type.message, roleId = type.code))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }
    // When the representative feature is off, entries whose roleId equals the literal
    // "REPRESENTATIVE" are dropped.
    if (!FeatureConfig.representativeEnabled) {
        return roles.filter { it.roleId != "REPRESENTATIVE" }
    }
    return roles
}

/**
 * Besides returning the step drawable for a destination, this changes the action bar. The bar is
 * hidden on the two OTP screens and the PIN attempt screen and shown everywhere else. The up arrow
 * is enabled except on final steps. Destinations outside these flows return null, leaving the bar
 * shown with up enabled.
 */
fun BaseActivity.getProgressImage(destinationId: Int): Int? {
    if (destinationId != R.id.loanSignContractOtpFragment && destinationId != R.id.loanSignDisbursementOtpFragment
        && destinationId != R.id.pinMaxAttemptFragment
    ) {
        supportActionBar?.show()
    } else {
        supportActionBar?.hide()
    }
    // Up is enabled before the when so that the completion branches can turn it back off.
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    return when (destinationId) {
        R.id.adjustmentSelectReasonFragment,
        R.id.loanDisbursementOverStep1Fragment,
        R.id.loanSignContractStep1Fragment,
        R.id.loanSubmitContractStep1Fragment,
        R.id.reportStatusStudentStep1Fragment -> R.drawable.progress_1_of_4
        R.id.adjustmentAmountFragment,
        R.id.loanDisbursementOverStep2Fragment,
        R.id.loanSignContractStep2Fragment,
        R.id.loanSubmitContractStep2Fragment,
        R.id.reportStatusStudentStep2Fragment -> R.drawable.progress_2_of_4
        R.id.adjustmentConfirmFragment,
        R.id.loanDisbursementOverStep3Fragment,
        R.id.loanSignContractStep3Fragment,
        R.id.loanSubmitContractStep3Fragment,
        R.id.reportStatusStudentStep3Fragment -> R.drawable.progress_3_of_4
        // completion screens have no way back
        R.id.adjustmentCompleteFragment,
        R.id.loanDisbursementOverCompleteFragment,
        R.id.loanSignContractCompleteFragment,
        R.id.loanSignDisbursementCompleteFragment,
        R.id.loanSubmitContractCompleteFragment,
        R.id.reportStatusStudentCompleteFragment -> {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            R.drawable.progress_4_of_4
        }
        R.id.documentPostponeUploadFragment,
        R.id.documentSuspendUploadFragment,
        R.id.loanDisbursementStep1Fragment,
        R.id.loanDocumentUploadFragment,
        R.id.loanSignDisbursementStep1Fragment,
        R.id.loanSubmitAddressStep1Fragment,
        R.id.postponeRequestForm,
        R.id.suspensionRequestForm -> R.drawable.ic_progress_1_of_3
        R.id.documentPostponeUploadConfirmFragment,
        R.id.documentSuspendUploadConfirmFragment,
        R.id.loanDisbursementOverStep3FragmentNotUpload,
        R.id.loanDisbursementStep2Fragment,
        R.id.loanDocumentUploadConfirmFragment,
        R.id.loanSignDisbursementChannelOtpFragment,
        R.id.loanSubmitAddressStep2Fragment,
        R.id.loanSubmitContractStep2FragmentNotRequireGuarantor,
        R.id.postponeRequestFormConfirmFragment,
        R.id.suspensionRequestConfirmFragment -> R.drawable.ic_progress_2_of_3
        R.id.documentPostponeUploadCompleteFragment,
        R.id.documentSuspendUploadCompleteFragment,
        R.id.loanDisbursementCompleteFragment,
        R.id.loanDisbursementOverCompleteFragmentNotUpload,
        R.id.loanDocumentUploadCompleteFragment,
        R.id.loanSubmitAddressCheckDopaCompleteFragment,
        R.id.loanSubmitAddressCompleteFragment,
        R.id.loanSubmitContractCompleteFragmentNotRequireGuarantor,
        R.id.postponeRequestCompleteFragment,
        R.id.postponeRequestErrorFragment,
        R.id.suspensionRequestCompleteFragment -> {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            R.drawable.ic_progress_3_of_3
        }
        R.id.loanSubmitAcademyFragment -> R.drawable.progress_1_of_5
        R.id.loanSubmitPersonalFragment -> R.drawable.progress_2_of_5
        R.id.loanSubmitParentFragment -> R.drawable.progress_3_of_5
        R.id.loanSubmitStep4Fragment -> R.drawable.progress_4_of_5
        R.id.loanSubmitCompleteFragment -> {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            R.drawable.progress_5_of_5
        }
        R.id.paymentFragment -> R.drawable.ic_progress_1_of_2
        R.id.paymentChannelFragment -> R.drawable.ic_progress_2_of_2
        else -> null
    }
}

/**
 * True only for Resource.Success with non-null data; any other Resource subtype, or a success
 * without data, gives false.
 */
fun Resource<*>.isSuccessWithData(): Boolean {
    return this is Resource.Success<*> && this.data != null
}

/**
 * Hex-encodes the MD5 digest in uppercase, two characters per byte. The mask after shr is needed
 * because toInt sign-extends the byte; for byte -1 both nibbles index 15, giving "FF".
 */
fun String.md5(): String {
    val hexChars = "0123456789ABCDEF"
    val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray(Charsets.UTF_8))
    val result = StringBuilder(bytes.size * 2)
    bytes.forEach {
        val value = it.toInt()
        result.append(hexChars[value shr 4 and 0x0f])
        result.append(hexChars[value and 0x0f])
    }
    return result.toString()
}

/**
 * Opens the Room database file "dsl.db". When a version change has no migration path, Room drops
 * and recreates the tables, and the stored data is lost. Queries on the main thread are permitted,
 * so DAO calls from the UI thread do not throw.
 */
fun provideDatabase(context: Context): DslDatabase {
    val databaseBuilder = Room.databaseBuilder(context, DslDatabase::class.java, "dsl.db")
    return databaseBuilder.run {
        fallbackToDestructiveMigration()
        allowMainThreadQueries()
        build()
    }
}

/**
 * Builds the API client. OkHttp gets 60-second timeouts, retries, the given interceptor and the
 * default hostname verifier. It also gets a TLS context built from asset PEM certificates and a
 * certificate pinner. Responses are parsed by a lenient Gson, and calls return RxJava2 types.
 */
fun provideRetrofit(context: Context, interceptor: ApiInterceptor): Retrofit {
    val baseUrl = "https://api.app.example/"
    val flavor = "prod"
    // Assigned in the flavor switch, which picks the bundled certificate files that form the trust
    // store.
    lateinit var fileNames: Array<String>
    when (flavor) {
        "prod" -> fileNames = arrayOf(
            "prod-dsl-studentloan-or-th-2567-2568.pem",
            "prod-dsl-studentloan-or-th-2566-2567.pem",
            "dsl-studentloan-or-th-2565-2566.pem"
        )
        "uat" -> fileNames = arrayOf(
            "uat-dsl-studentloan-or-th-2567-2568.pem",
            "dsl-studentloan-or-th-2566-2567.pem",
            "dsl-studentloan-or-th-2565-2566.pem"
        )
        "dev" -> fileNames = arrayOf(
            "dev-dsl-studentloan-or-th.pem",
            "dsl-studentloan-or-th-2565-2566.pem"
        )
    }

    val builder = OkHttpClient.Builder()
    builder.readTimeout(60L, TimeUnit.SECONDS)
    builder.writeTimeout(60L, TimeUnit.SECONDS)
    builder.connectTimeout(60L, TimeUnit.SECONDS)
    builder.retryOnConnectionFailure(true)
    builder.addInterceptor(interceptor)
    // Hands the check to the platform's default hostname verifier.
    builder.hostnameVerifier { hostname, session ->
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    // Pairs the socket factory with its trust manager, as OkHttp needs both; null leaves OkHttp's
    // default TLS setup.
    val sslPair: Pair<SSLSocketFactory, X509TrustManager>? = if (fileNames.isNotEmpty()) {
        // trust only the certificates bundled in assets
        try {
            var keyStore: KeyStore? = null
            try {
                val assetManager = context.assets
                val certificateFactory = CertificateFactory.getInstance("X.509")
                val store = KeyStore.getInstance(KeyStore.getDefaultType())
                keyStore = store
                store?.load(null, null)
                // Each certificate is stored under the alias "ca" plus its index. An asset that
                // fails to open or parse stops the loading at that point, and the error is
                // printed.
                fileNames.forEachIndexed { index, fileName ->
                    val certificate = assetManager.open(fileName).use { certificateFactory.generateCertificate(it) }
                    store.setCertificateEntry("ca$index", certificate)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val sslContext = SSLContext.getInstance("SSL")
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)
            // OkHttp needs the X509TrustManager next to the socket factory, so the first manager
            // the factory returns is used.
            val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
            sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())
            Pair(sslContext.socketFactory, trustManager)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while building the context aborts client creation with a
            // RuntimeException.
            throw RuntimeException("Error during creating SslContext for certificate from assets")
        }
    } else {
        // With no certificate files, the platform's default trust store is used. A key-management
        // or algorithm error yields null, and OkHttp keeps its own default.
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            val trustManager = trustManagers[0] as X509TrustManager
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())
            Pair(sslContext.socketFactory, trustManager)
        } catch (e: KeyManagementException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }
    }
    if (sslPair != null) {
        builder.sslSocketFactory(sslPair.first, sslPair.second)
    }

    // Each listed host accepts a chain that contains any one of its SHA-256 pins. A connection to
    // a listed host with no matching pin fails with SSLPeerUnverifiedException. Hosts that are not
    // listed are not pinned.
    val certificatePinner = CertificatePinner.Builder()
        .add("api.app.example", "sha256/xj8epQX6jzK9RC5RwzcIvEeaR89t2zqVoSNC+cquSXM=")
        .add("api.app.example", "sha256/roqB1zHXKKxGZngbEyIOrNKnSVQW5lQf/jzARowgJCk=")
        .add("api.app.example", "sha256/MswqPOVHkDSvVuSN9olcLLiy7o9TkudIhtUpfPO5un8=")
        .add("api-dev.app.example", "sha256/KFMRqpFjI69NSubbrzngrm/aIJnm6P39cp0BR66ToQs=")
        .add("api-uat.app.example", "sha256/xj8epQX6jzK9RC5RwzcIvEeaR89t2zqVoSNC+cquSXM=")
        .add("api-uat.app.example", "sha256/roqB1zHXKKxGZngbEyIOrNKnSVQW5lQf/jzARowgJCk=")
        .add("api-uat.app.example", "sha256/MswqPOVHkDSvVuSN9olcLLiy7o9TkudIhtUpfPO5un8=")
        .build()
    builder.certificatePinner(certificatePinner)
    val client = builder.build()

    // Lenient parsing accepts malformed JSON, such as unquoted names.
    val gson = GsonBuilder()
        .setLenient()
        .create()
    return Retrofit.Builder().run {
        addConverterFactory(GsonConverterFactory.create(gson))
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        client(client)
        // Retrofit requires the base URL to end with "/", as this one does.
        baseUrl(baseUrl)
        build()
    }
}

/**
 * Saves the bitmap as a PNG in the shared gallery and then shows a success toast. From API 29, it
 * inserts a pending MediaStore row under Pictures/folderName, writes through the content resolver
 * and then clears the pending flag. Older versions write the file straight to external storage and
 * then register its path. The toast is shown on both paths.
 */
@Throws(FileNotFoundException::class)
fun saveImageToGallery(context: Context, bitmap: Bitmap, folderName: String, fileName: String) {
    if (Build.VERSION.SDK_INT >= 29) {
        val values = createImageValues()
        values.put("relative_path", "Pictures/$folderName")
        // The pending flag keeps the item hidden from other apps until the write is finished.
        values.put("is_pending", true)
        values.put("_display_name", fileName)
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (uri != null) {
            val stream = context.contentResolver.openOutputStream(uri)
            if (stream != null) {
                try {
                    // Quality 100 has no effect on lossless PNG. use closes the stream even if
                    // compress throws.
                    stream.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Clearing the pending flag through update publishes the item.
            values.put("is_pending", false)
            context.contentResolver.update(uri, values, null, null)
        }
    } else {
        // Builds the folder under the external storage root and creates it with any missing
        // parents.
        val directory = File(Environment.getExternalStorageDirectory().toString() + File.separator + folderName)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val file = File(directory, fileName)
        // FileOutputStream throws FileNotFoundException when the file cannot be created, which is
        // the exception this method declares.
        val stream: OutputStream = FileOutputStream(file)
        try {
            stream.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val values = createImageValues()
        // Before API 29, the row points at the file through its absolute path in the _data column.
        values.put("_data", file.absolutePath)
        values.put("_display_name", fileName)
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }
    Toast.makeText(context, R.string.payment_qr_code_save_success, Toast.LENGTH_LONG).show()
}

/**
 * The shortDesc of the EDUCATION_SUB_LEVEL item selects a layout. "01" hides levels 1 and 2 and
 * shows the program. "02" relabels the three rows for subject type, field and job and hides the
 * level-3 layout. "03" fills faculty, major and program under the default labels and hides level
 * 2. Any other value, or an unknown sub level, sets all three values to "-". Each "other…"
 * free-text name wins over its master name, then "-".
 */
fun BaseFragment.bindDisbursementEducation(
    binding: DisbursementEducationBinding,
    disbursement: Disbursement
) {
    val subLevel = getMasterDataViewModel().getMasterByGroup("EDUCATION_SUB_LEVEL")
        .find { it.code == disbursement.educationSubLevelCode }
    val classYear = getMasterDataViewModel().getMasterByGroup("CLASS_YEAR")
        .find { it.code == disbursement.classYearCode }
    // An unknown sub level shows the raw code.
    binding.tvEducationSubLevel.text = subLevel?.display ?: disbursement.educationSubLevelCode
    binding.tvSemester.text = disbursement.semester.toString()
    binding.tvAcademy.text = disbursement.academyName
    binding.tvClassYear.text = classYear?.display ?: "-"
    binding.tvStudentCode.text = disbursement.studentCode
    when (subLevel?.shortDesc) {
        "01" -> {
            binding.layoutEducationSubLevel1.toGone()
            binding.layoutEducationSubLevel2.toGone()
            binding.tvLevel3Label.setText(R.string.education_program)
            binding.tvLevel3Value.text = disbursement.otherCurriculumName ?: disbursement.curriculumName ?: "-"
            return
        }
        "02" -> {
            binding.tvLevel1Label.setText(R.string.education_subject_type)
            binding.tvLevel2Label.setText(R.string.education_subject_field_vocation)
            binding.tvLevel3Label.setText(R.string.education_subject_job)
            binding.tvLevel1Value.text = disbursement.otherSubjectTypeName ?: disbursement.subjectTypeName ?: "-"
            binding.tvLevel2Value.text = disbursement.otherSubjectFieldName ?: disbursement.subjectFieldName ?: "-"
            binding.tvLevel3Value.text = disbursement.otherSubjectJobName ?: disbursement.subjectJobName ?: "-"
            binding.layoutEducationSubLevel3.toGone()
            return
        }
        "03" -> {
            binding.tvLevel1Value.text = disbursement.otherFacultyName ?: disbursement.facultyName ?: "-"
            binding.tvLevel2Value.text = disbursement.otherMajorName ?: disbursement.majorName ?: "-"
            binding.tvLevel3Value.text = disbursement.otherProgramName ?: disbursement.programName ?: "-"
            binding.layoutEducationSubLevel2.toGone()
            return
        }
    }
    binding.tvLevel1Value.text = "-"
    binding.tvLevel2Value.text = "-"
    binding.tvLevel3Value.text = "-"
}

/**
 * Applies the same layout rules as bindDisbursementEducation to an EducationInfo that may be null.
 * With null, the sub-level fallbacks give "-" and the switch falls through to the all-"-" case.
 */
fun BaseFragment.bindEducationInfo(
    binding: EducationInfoBinding,
    education: EducationInfo?
) {
    val subLevel = getMasterDataViewModel().getMasterByGroup("EDUCATION_SUB_LEVEL")
        .find { it.code == education?.subLevelCode }
    val classYear = getMasterDataViewModel().getMasterByGroup("CLASS_YEAR")
        .find { it.code == education?.classYearCode }
    binding.tvEducationSubLevel.text = subLevel?.display ?: (if (education != null) education.subLevelCode else "-")
    binding.tvEducationLevel.text = education?.educationLevelName ?: "-"
    binding.tvAcademy.text = education?.academyName ?: "-"
    binding.tvClassYear.text = classYear?.display ?: "-"
    binding.tvProvince.text =
        getMasterDataViewModel().getProvinceByCode(education?.provinceCode ?: "")?.display ?: "-"
    // The other campus name wins. Without it, a non-null education shows campusName and a null
    // education shows "-".
    binding.tvCampus.text = education?.otherCampusName ?: (if (education != null) education.campusName else "-")
    binding.tvAge.text = education?.let { getStringFormat(R.string.unit_age, it.age.toString()) } ?: "-"
    // GPAX is shown with two decimals, for example 3.5 becomes "3.50".
    binding.tvGpax.text = education?.gpax?.formatAmount() ?: "-"
    binding.tvStudentCode.text = education?.studentCode
    when (subLevel?.shortDesc) {
        "01" -> {
            binding.tvLevel3Label.setText(R.string.education_program)
            binding.tvLevel3Value.text = education?.otherCurriculumName ?: education?.curriculumName ?: "-"
            binding.layoutEducationSubLevel1.toGone()
            binding.layoutEducationSubLevel2.toGone()
            return
        }
        "02" -> {
            binding.tvLevel1Label.setText(R.string.education_subject_type)
            binding.tvLevel2Label.setText(R.string.education_subject_field_vocation)
            binding.tvLevel3Label.setText(R.string.education_subject_job)
            binding.tvLevel1Value.text = education?.otherSubjectTypeName ?: education?.subjectTypeName ?: "-"
            binding.tvLevel2Value.text = education?.otherSubjectFieldName ?: education?.subjectFieldName ?: "-"
            binding.tvLevel3Value.text = education?.otherSubjectJobName ?: education?.subjectJobName ?: "-"
            binding.layoutEducationSubLevel3.toGone()
            return
        }
        "03" -> {
            binding.tvLevel1Value.text = education?.otherFacultyName ?: education?.facultyName ?: "-"
            binding.tvLevel2Value.text = education?.otherMajorName ?: education?.majorName ?: "-"
            binding.tvLevel3Value.text = education?.otherProgramName ?: education?.programName ?: "-"
            binding.layoutEducationSubLevel2.toGone()
            return
        }
    }
    binding.tvLevel1Value.text = "-"
    binding.tvLevel2Value.text = "-"
    binding.tvLevel3Value.text = "-"
}

/**
 * Fills the bank fields from borrowerAccInfo, with the bank name from LOS_RECEIVING_BANK. dev
 * prefers accountNoDisplay over accountNo, and missing values show "-".
 */
fun BaseFragment.bindBankAccount(
    binding: BankAccountBinding,
    contract: ContractInfo?,
    dev: Boolean
) {
    val banks = getMasterDataViewModel().getMasterByGroup("LOS_RECEIVING_BANK")
    binding.tvBankName.text = banks.find { it.code == contract?.borrowerAccInfo?.bankCode }?.display ?: "-"
    val accountNo = if (dev) contract?.borrowerAccInfo?.accountNoDisplay ?: contract?.borrowerAccInfo?.accountNo else contract?.borrowerAccInfo?.accountNo
    binding.tvAccountNo.text = accountNo?.toDisplayAccountNo() ?: "-"
    binding.tvAccountName.text = contract?.borrowerAccInfo?.accountName ?: "-"
    binding.tvBranchName.text = contract?.borrowerAccInfo?.branchName ?: "-"
}

/**
 * Fills an address card through the global masterData instead of a fragment's view model, so it
 * works on any AddressBinding; masterData must be initialized first. Province, district and
 * subdistrict are looked up in a chain, so a missing province makes all three "-".
 */
fun AddressBinding.bindAddressData(address: AddressData?) {
    tvAddressNo.text = address?.addressNo ?: "-"
    tvBuilding.text = address?.building ?: "-"
    tvBuildingRoom.text = address?.buildingRoom ?: "-"
    tvBuildingFloor.text = address?.buildingFloor ?: "-"
    tvMoo.text = address?.moo ?: "-"
    tvAlley.text = address?.alley ?: "-"
    tvSoi.text = address?.soi ?: "-"

    val provinceMaster = address?.province?.let { masterData.getProvinceByCode(it) }
    val districtMaster = address?.district?.let { code -> provinceMaster?.findDistrict(code) }
    val subDistrictMaster = address?.subDistrict?.let { code -> districtMaster?.findSubdistrict(code) }

    tvProvince.text = provinceMaster?.display ?: "-"
    tvDistrict.text = districtMaster?.display ?: "-"
    tvSubdistrict.text = subDistrictMaster?.display ?: "-"
    tvPostalCode.text = address?.postCode ?: "-"
    tvHouseVillage.text = address?.village ?: "-"
    tvStreet.text = address?.street ?: "-"
}

/**
 * Same as bindAddressData, but provinces are resolved through the fragment's master data view
 * model.
 */
fun BaseFragment.bindAddress(view: AddressBinding, address: Address?) {
    view.tvAddressNo.text = address?.addressNo ?: "-"
    view.tvBuilding.text = address?.building ?: "-"
    view.tvBuildingRoom.text = address?.buildingRoom ?: "-"
    view.tvBuildingFloor.text = address?.buildingFloor ?: "-"
    view.tvMoo.text = address?.moo ?: "-"
    view.tvAlley.text = address?.alley ?: "-"
    view.tvSoi.text = address?.soi ?: "-"

    val provinceMaster = address?.province?.let { getMasterDataViewModel().getProvinceByCode(it) }
    val districtMaster = address?.district?.let { code -> provinceMaster?.findDistrict(code) }
    val subDistrictMaster = address?.subDistrict?.let { code -> districtMaster?.findSubdistrict(code) }

    view.tvProvince.text = provinceMaster?.display ?: "-"
    view.tvDistrict.text = districtMaster?.display ?: "-"
    view.tvSubdistrict.text = subDistrictMaster?.display ?: "-"
    view.tvPostalCode.text = address?.postCode ?: "-"
    view.tvHouseVillage.text = address?.village ?: "-"
    view.tvStreet.text = address?.street ?: "-"
}

/**
 * Maps the delivery letter to a label: "R" for the register address, "O" for work, "C" for
 * residence and anything else "-". A non-null address does not make the view visible here.
 */
fun BaseFragment.bindDeliveryAddress(view: DeliveryAddressBinding, address: Addresses?) {
    if (address == null) {
        view.toGone()
        return
    }
    when (address.deliveryAs) {
        "R" -> view.tvDeliveryAs.text = getStringRes(R.string.loan_submit_address_delivery_register)
        "O" -> view.tvDeliveryAs.text = getStringRes(R.string.loan_submit_address_delivery_work)
        "C" -> view.tvDeliveryAs.text = getStringRes(R.string.loan_submit_address_delivery_residence)
        else -> view.tvDeliveryAs.text = "-"
    }
}

/**
 * Only registerAddr is bound; bindAddress accepts a null address and fills "-".
 */
fun BaseFragment.bindRegisterAddress(view: RegisterAddressBinding, address: Addresses?) {
    if (address != null) {
        bindAddress(view.layoutRegisterAddress, address.registerAddr)
    } else {
        view.toGone()
    }
}

fun BaseFragment.bindResidenceAddress(view: ResidenceAddressBinding, address: Addresses?) {
    if (address == null) {
        view.toGone()
        return
    }
    // true shows the register label. false hides that row and binds residenceAddr into the address
    // layout. null shows "-".
    when (address.residenceAsHouseRegister) {
        true -> view.tvResidenceAs.text = getStringRes(R.string.loan_submit_address_delivery_register)
        false -> {
            view.layoutResidenceAs.toGone()
            view.layoutResidenceAddress.toVisible()
            bindAddress(view.layoutResidenceAddress, address.residenceAddr)
        }
        else -> view.tvResidenceAs.text = "-"
    }
}

/**
 * Hidden when there is no address, or when the income type is "03", the same code that
 * bindOccupation treats as no income. The house register flag takes priority over residence. Both
 * flags explicitly false shows the separate work address. Any other mix, nulls included, shows
 * "-".
 */
fun BaseFragment.bindWorkAddress(view: WorkAddressBinding, address: Addresses?, info: BorrowerInfo) {
    if (address == null) {
        view.toGone()
        return
    }
    if (info.occupationInfo?.incomeTypeCode == "03") {
        view.toGone()
        return
    }
    if (address.workingAsHouseRegister == true) {
        view.tvWorkAs.text = getStringRes(R.string.loan_submit_address_delivery_register)
    } else if (address.workingAsResidence == true) {
        view.tvWorkAs.text = getStringRes(R.string.loan_submit_address_delivery_residence)
    } else if (address.workingAsHouseRegister == false && address.workingAsResidence == false) {
        view.layoutWorkAs.toGone()
        view.layoutWorkAddress.toVisible()
        bindAddress(view.layoutWorkAddress, address.workingAddr)
    } else {
        view.tvWorkAs.text = "-"
    }
}

/**
 * The title comes from LOS_TITLE_BORROWER and falls back to the raw code. The unknownDobFlag text
 * "0" to "3" picks the date formatter, and any other value leaves the birth date text as it was.
 */
@SuppressLint("SetTextI18n")
fun BaseFragment.bindBorrowerProfile(
    binding: BorrowerProfileBinding,
    info: BorrowerInfo,
    dev: Boolean
) {
    val title = getMasterDataViewModel().findMasterItem("LOS_TITLE_BORROWER", info.titleCodeTh)?.display
        ?: info.titleCodeTh
    binding.tvFullName.text = "$title ${info.fullName}"
    binding.tvCitizenId.text = (if (dev) info.cidDisplay ?: info.cid else info.cid).toDisplayCitizenId()

    // the birth date may lack its day, month or both
    when (getUserProfile().unknownDobFlag.toString()) {
        "0" -> binding.tvBirthDate.text = info.birthDate?.toDisplayDate() ?: "-"
        "1" -> binding.tvBirthDate.text = info.birthDate?.toDayUnknown() ?: "-"
        "2" -> binding.tvBirthDate.text = info.birthDate?.toMountUnknown() ?: "-"
        "3" -> binding.tvBirthDate.text = info.birthDate?.toDayMountUnknown() ?: "-"
    }
    // The age comes from the info record, not from the birth date.
    binding.tvAge.text = getStringFormat(R.string.unit_age, info.age.toString())

    val contactInfo = info.contactInfo
    binding.tvHomePhone.text = contactInfo?.homePhoneNo?.toDisplayTelNo() ?: "-"
    binding.tvMobile.text =
        (if (dev) contactInfo?.mobilePhoneNoDisplay ?: contactInfo?.mobilePhoneNo else contactInfo?.mobilePhoneNo)?.toDisplayMobileNo() ?: "-"
    binding.tvEmail.text =
        (if (dev) contactInfo?.emailDisplay ?: contactInfo?.email else contactInfo?.email) ?: "-"
}

/**
 * Both labels come from master groups keyed by borrowerAccInfo, with "-" when no item matches.
 */
fun BaseFragment.bindContractType(binding: ContractTypeBinding, contract: ContractInfo?) {
    val signTypes = getMasterDataViewModel().getMasterByGroup("LOS_SIGN_TYPE")
    val contractTypes = getMasterDataViewModel().getMasterByGroup("LOS_CONTRACT_TYPE")
    binding.tvSignType.text = signTypes.find { it.code == contract?.borrowerAccInfo?.signType }?.display ?: "-"
    binding.tvContractType.text = contractTypes.find { it.code == contract?.borrowerAccInfo?.contractType }?.display ?: "-"
}

fun BaseFragment.bindContractDetail(binding: ContractDetailBinding, contract: ContractInfo?) {
    binding.tvContractDetail.text = contract?.contractDetail ?: "-"
}

/**
 * Fills the education fee, allowance, total and sign-type cards, preferring the values of an
 * in-progress request over the disbursement. At draft status DSB_DFT, amounts come from the
 * request and the chosen allowance option. Other statuses show the stored amounts.
 */
fun BaseFragment.bindDisbursementAmount(
    education: EducationFeeBinding,
    allowance: AllowanceBinding,
    total: TotalAmountBinding,
    sign: SignTypeBinding,
    disbursement: Disbursement,
    request: DisbursementRequest? = null
) {
    education.tvEducationFeeSlfLimit.text = disbursement.feeLimit.maxAmount.formatWholeAmount()
    education.tvEducationFeeInstituteLimit.text = disbursement.feeLimit.usedAmount.formatWholeAmount()
    education.tvEducationFeeRemainingAmount.text = disbursement.feeLimit.remainingAmount.formatWholeAmount()
    // The request's fee string is reformatted without decimals. Otherwise the stored fee is
    // formatted, and when both are missing the text is null.
    education.tvEducationFeeDisbursementAmount.text =
        request?.educationFee?.formatWholeString() ?: disbursement.educationFee?.formatWholeAmount()

    // The card is hidden when neither source has a fee, and again when no fee limit remains. For
    // non-draft status, visibility is then reset purely on a non-zero stored fee, overriding both
    // checks. Last, it is hidden when the shown amount is exactly "0". Example: a draft with
    // request fee "0" shows "0", so the card is hidden.
    if (request?.educationFee.isNullOrEmpty() && disbursement.educationFee == null) {
        education.card.toGone()
    }
    if (disbursement.feeLimit.remainingAmount == 0.0) {
        education.card.toGone()
    }
    if (disbursement.statusCode != "DSB_DFT") {
        val educationFee = disbursement.educationFee
        if (educationFee != null && educationFee != 0.0) {
            education.card.toVisible()
        } else {
            education.card.toGone()
        }
    }
    if (education.tvEducationFeeDisbursementAmount.text == "0") {
        education.card.toGone()
    }

    if (disbursement.hasAllowance) {
        val allowanceInfo = disbursement.allowanceInfo
        if (allowanceInfo != null) {
            // The request's allowance code wins over the default code. When no option matches,
            // option is null.
            val option = allowanceInfo.options.find {
                it.code == (request?.allowanceCode ?: allowanceInfo.defaultCode)
            }
            val optionAmount = option?.amount?.toDouble()?.formatWholeAmount() ?: "-"
            if (disbursement.statusCode == "DSB_DFT") {
                allowance.tvYearlyAllowance.text = allowanceInfo.yearlyAmount.formatWholeAmount()
                allowance.tvMonthlyAllowance.text = optionAmount
                allowance.tvMonthlyReceive.text = optionAmount
                allowance.tvAllowanceTotal.text = option?.total?.formatWholeAmount() ?: "-"
            } else {
                allowance.tvYearlyAllowance.text = allowanceInfo.yearlyAmount.formatWholeAmount()
                // The non-draft monthly figure is the yearly amount divided by 12, for example
                // 36000 becomes "3,000".
                allowance.tvMonthlyAllowance.text = (allowanceInfo.yearlyAmount / 12).formatWholeAmount()
                allowance.tvMonthlyReceive.text = disbursement.livingCost?.amount?.formatWholeAmount() ?: "-"
                allowance.tvAllowanceTotal.text = disbursement.allowanceAmount?.formatWholeAmount() ?: "-"
            }
            // The allowance layout is shown only when a matched option has a non-empty code.
            if (option != null) {
                if (option.code.isNullOrEmpty()) {
                    allowance.layoutAllowance.toGone()
                } else {
                    allowance.layoutAllowance.toVisible()
                }
            } else {
                allowance.layoutAllowance.toGone()
            }
        } else {
            allowance.layoutAllowance.toGone()
        }
    } else {
        allowance.layoutAllowance.toGone()
    }

    // The draft total re-parses the two texts shown above, so "-" or null counts as 0; for
    // example, "12,000" and "18,000" give "30,000". Other statuses add the stored amounts,
    // treating missing values as 0.
    if (disbursement.statusCode == "DSB_DFT") {
        val educationFee = (education.tvEducationFeeDisbursementAmount.text as String?)?.parseAmount() ?: 0.0
        val allowanceTotal = (allowance.tvAllowanceTotal.text as String?)?.parseAmount() ?: 0.0
        total.tvTotal.text = (educationFee + allowanceTotal).formatWholeAmount()
    } else {
        val educationFee = disbursement.educationFee ?: 0.0
        val allowanceAmount = disbursement.allowanceAmount ?: 0.0
        total.tvTotal.text = (educationFee + allowanceAmount).formatWholeAmount()
    }

    // The request's sign type code wins over the disbursement's.
    sign.tvSignType.text = getMasterDataViewModel().getMasterByGroup("LOS_SIGN_TYPE")
        .find { it.code == (request?.signTypeCode ?: disbursement.signTypeCode) }?.display ?: "-"
}

fun BaseFragment.bindAdjustment(binding: AdjustmentBinding, disbursement: Disbursement) {
    // The card is shown only when the disbursement both has and shows an adjustment. A term of 0
    // or null shows "-", and the amount is shown with two decimals.
    if (disbursement.hasAdjustment && disbursement.showAdjustment) {
        val reason = getMasterDataViewModel().getMasterByGroup("LOS_REASON")
            .find { it.code == disbursement.adjustment?.reasonCode }
        binding.toVisible()
        val term = if (disbursement.adjustment?.term == 0) "-" else disbursement.adjustment?.term?.toString()
        binding.tvTerm.text = term ?: "-"
        binding.tvAmount.text = disbursement.adjustment?.amount?.formatAmount() ?: "-"
        binding.tvReason.text = reason?.display ?: "-"
        binding.tvRemark.text = disbursement.adjustment?.remark ?: "-"
        return
    }
    binding.toGone()
}
