/*
 * Holds the full details of one job posting, filled by Gson from JSON and moved between screens as
 * a Parcelable. Every field is a String tagged @Expose with a server key, and the accessors only
 * read and write those fields. Parceling covers all 27 fields. The order used by writeToParcel and
 * the Parcel constructor follows neither the field declarations nor the getters, so the two
 * methods must be kept in step by hand. Salaries, counts and dates stay as raw text and are never
 * parsed here.
 */
package com.lorsaza.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The only constructor shown reads from a Parcel, so instances come from Gson parsing or from a
 * parcel.
 */
public class JobDetail implements Parcelable {

    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Role")
    private String role;
    @Expose
    @SerializedName("PostInUrdu")
    private String postInUrdu;
    @Expose
    @SerializedName("NewsPapers")
    private String newsPapers;
    /**
     * CreatedOn and PostedOn stay as raw strings, and any date formatting or comparison has to
     * parse them first.
     */
    @Expose
    @SerializedName("CreatedOn")
    private String createdOn;
    @Expose
    @SerializedName("PostedOn")
    private String postedOn;
    @Expose
    @SerializedName("DeadlineToApply")
    private String deadlineToApply;
    @Expose
    @SerializedName("Education")
    private String education;
    /**
     * Salary bounds stay as text along with Currency; a missing value stays null and nothing
     * checks that min is not above max.
     */
    @Expose
    @SerializedName("MinSalary")
    private String minSalary;
    @Expose
    @SerializedName("MaxSalary")
    private String maxSalary;
    /**
     * The vacancy count is a string too, so "5" and "05" are different values here.
     */
    @Expose
    @SerializedName("Vacancies")
    private String vacancies;
    @Expose
    @SerializedName("CareerLevel")
    private String careerLevel;
    @Expose
    @SerializedName("JobType")
    private String jobType;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("Email")
    private String email;
    /**
     * Two separate contact numbers are kept; either or both may be null when the server leaves
     * them out.
     */
    @Expose
    @SerializedName("Contact_Number_1")
    private String contactNumber1;
    @Expose
    @SerializedName("Contact_Number_2")
    private String contactNumber2;
    /**
     * The verification flag is a string rather than a boolean, so callers have to compare it with
     * whatever text the server sends.
     */
    @Expose
    @SerializedName("IsBEIO_Verified")
    private String isBEIOVerified;
    @Expose
    @SerializedName("ImageUrl")
    private String imageUrl;
    /**
     * Categories arrives as one string, not a list, and no splitting happens in this class.
     */
    @Expose
    @SerializedName("Categories")
    private String categories;
    @Expose
    @SerializedName("CountryFlag")
    private String countryFlag;

    /**
     * These accessors come before their fields in the source, but in the parcel the three fields
     * sit at positions 22 to 24, after countryFlag.
     */
    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSearchedEngineID() {
        return searchedEngineID;
    }

    public void setSearchedEngineID(String searchedEngineID) {
        this.searchedEngineID = searchedEngineID;
    }

    /**
     * ImageFiles maps to a single string despite the plural key.
     */
    @Expose
    @SerializedName("ImageFiles")
    private String imageFile;

    @Expose
    @SerializedName("SourceLink")
    private String sourceUrl;

    @Expose
    @SerializedName("SearchedEngineID")
    private String searchedEngineID;


    /**
     * Reads the 27 strings in the same sequence writeToParcel writes them; adding a field means
     * adding it to both methods at the same position. Null fields survive the round trip because
     * Parcel string reads and writes accept null.
     */
    protected JobDetail(Parcel in) {
        title = in.readString();
        role = in.readString();
        postInUrdu = in.readString();
        newsPapers = in.readString();
        createdOn = in.readString();
        postedOn = in.readString();
        deadlineToApply = in.readString();
        education = in.readString();
        minSalary = in.readString();
        maxSalary = in.readString();
        vacancies = in.readString();
        careerLevel = in.readString();
        jobType = in.readString();
        currency = in.readString();
        email = in.readString();
        contactNumber1 = in.readString();
        contactNumber2 = in.readString();
        isBEIOVerified = in.readString();
        imageUrl = in.readString();
        categories = in.readString();
        countryFlag = in.readString();
        imageFile = in.readString();
        sourceUrl = in.readString();
        searchedEngineID = in.readString();
        countries = in.readString();
        experience = in.readString();
        description = in.readString();
    }

    /**
     * Lets Android rebuild instances and arrays of JobDetail from a parcel through the protected
     * constructor.
     */
    public static final Creator<JobDetail> CREATOR = new Creator<JobDetail>() {
        @Override
        public JobDetail createFromParcel(Parcel in) {
            return new JobDetail(in);
        }

        @Override
        public JobDetail[] newArray(int size) {
            return new JobDetail[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getPostInUrdu() {
        return postInUrdu;
    }

    public void setPostInUrdu(String postInUrdu) {
        this.postInUrdu = postInUrdu;
    }

    public String getNewsPapers() {
        return newsPapers;
    }

    public void setNewsPapers(String newsPapers) {
        this.newsPapers = newsPapers;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getPostedOn() {
        return postedOn;
    }

    public void setPostedOn(String postedOn) {
        this.postedOn = postedOn;
    }

    public String getDeadlineToApply() {
        return deadlineToApply;
    }

    public void setDeadlineToApply(String deadlineToApply) {
        this.deadlineToApply = deadlineToApply;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getMinSalary() {
        return minSalary;
    }

    public void setMinSalary(String minSalary) {
        this.minSalary = minSalary;
    }

    public String getMaxSalary() {
        return maxSalary;
    }

    public void setMaxSalary(String maxSalary) {
        this.maxSalary = maxSalary;
    }

    public String getVacancies() {
        return vacancies;
    }

    public void setVacancies(String vacancies) {
        this.vacancies = vacancies;
    }

    public String getCareerLevel() {
        return careerLevel;
    }

    public void setCareerLevel(String careerLevel) {
        this.careerLevel = careerLevel;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactNumber1() {
        return contactNumber1;
    }

    public void setContactNumber1(String contactNumber1) {
        this.contactNumber1 = contactNumber1;
    }

    public String getContactNumber2() {
        return contactNumber2;
    }

    public void setContactNumber2(String contactNumber2) {
        this.contactNumber2 = contactNumber2;
    }

    public String getIsBEIOVerified() {
        return isBEIOVerified;
    }

    public void setIsBEIOVerified(String isBEIOVerified) {
        this.isBEIOVerified = isBEIOVerified;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    public void setCountryFlag(String countryFlag) {
        this.countryFlag = countryFlag;
    }


    /**
     * These last three fields are declared after the other accessors and go at the end of both
     * parcel methods, after searchedEngineID.
     */
    @Expose
    @SerializedName("countries")
    private String countries;

    @Expose
    @SerializedName("Experience")
    private String experience;

    @Expose
    @SerializedName("Description")
    private String description;

    public String getCountries() {
        return countries;
    }

    public void setCountries(String countries) {
        this.countries = countries;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors go into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the same 27 strings are written in every case.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(role);
        dest.writeString(postInUrdu);
        dest.writeString(newsPapers);
        dest.writeString(createdOn);
        dest.writeString(postedOn);
        dest.writeString(deadlineToApply);
        dest.writeString(education);
        dest.writeString(minSalary);
        dest.writeString(maxSalary);
        dest.writeString(vacancies);
        dest.writeString(careerLevel);
        dest.writeString(jobType);
        dest.writeString(currency);
        dest.writeString(email);
        dest.writeString(contactNumber1);
        dest.writeString(contactNumber2);
        dest.writeString(isBEIOVerified);
        dest.writeString(imageUrl);
        dest.writeString(categories);
        dest.writeString(countryFlag);
        dest.writeString(imageFile);
        dest.writeString(sourceUrl);
        dest.writeString(searchedEngineID);
        dest.writeString(countries);
        dest.writeString(experience);
        dest.writeString(description);
    }
}
