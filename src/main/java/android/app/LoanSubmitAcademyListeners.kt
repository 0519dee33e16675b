package android.app

// The academy step's selectors, watchers and pickers under the names LoanSubmitAcademyFragment
// gives them; each stands for the first commit's class written under another name.

/** The province selector (opens the provinces). */
typealias ProvinceClickListener = LoanSubmitAcademyClickListener

/** The semester selector (the chosen academic year's semesters). */
typealias SemesterClickListener = SemesterSelectionClickListener

/** The bachelor level's subject selector (the chosen faculty's subjects). */
internal typealias SubjectGroupClickListener = AcademySubjectClickListener2

/** The vocational subject-type selector. */
typealias SubjectTypeClickListener = EducationSubjectClickListener

/** The vocational subject-field selector. */
typealias SubjectFieldVocationClickListener = AcademyFieldClickListener

/** The vocational subject-job selector. */
typealias SubjectJobClickListener = AcademySubjectClickListener

/** The upper-secondary program selector. */
typealias ProgramClickListener = EducationProgramClickListener

/** The class-year selector. */
typealias ClassYearClickListener = AcademyYearClickListener

/** The study-time selector (the curriculum's regular years). */
typealias StudyTimeClickListener = AcademyPostponeClickListener

/** The GPA field's watcher: the view model's unusedAmount follows the text. */
typealias GpaTextWatcher = AcademyAmountWatcher

/** The student-number field's watcher: the view model's dummyFlag follows the text. */
typealias StudentNoTextWatcher = AcademyTextWatcher

/** What a picked vocational subject field does. */
typealias SubjectFieldVocationSelectedHandler = AcademyDataLoadedHandler

/** Closing the academy step's loading alert: nothing more than closing it. */
typealias AcademyAlertAction = NoOpStringConsumer3

/** Closing the academy step's save alert: nothing more than closing it. */
typealias AcademyErrorAlertAction = NoOpStringConsumer3
