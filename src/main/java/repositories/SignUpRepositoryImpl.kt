package repositories

import android.net.Uri
import app.network.unwrap
import app.signup.SignUpRepository2
import com.google.gson.Gson
import com.prinovio.loki.data.core.network.SignUpApi
import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.account.model.SignUpResult
import com.prinovio.loki.domain.account.repository.SignUpRepository
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Signs a new user up: the sign-in provider's token and the sign-up answers go to the server as
 * one multipart request, with a preset profile image by its id and an uploaded one as a file part.
 */
class SignUpRepositoryImpl(private val api: SignUpApi) : SignUpRepository {

    private val gson = Gson()

    suspend fun signUp(token: String, signUpInfo: SignUpInfo): SignUpResult {
        // The image part is added only when the URI yields a file path; otherwise it is sent as null.
        val path = signUpInfo.profileImageUri?.let { Uri.parse(it)?.path }
        val imagePart = path?.let { File(it) }?.let { file ->
            MultipartBody.Part.createFormData(
                "profile_image",
                file.name,
                file.asRequestBody("multipart/form-data".toMediaType()),
            )
        }
        val gender = when (signUpInfo.gender) {
            SignUpInfo.Gender.Female -> "female"
            SignUpInfo.Gender.Male -> "male"
            SignUpInfo.Gender.NonBinary -> "non_binary"
        }
        // Tags are sent as a single text part holding their JSON form. The preset image id and the
        // invite code are optional; when absent, their parts are null.
        val response = api.signUp(
            SignUpRepository2.createMultipartBody(token),
            SignUpRepository2.createMultipartBody(signUpInfo.birthDate),
            SignUpRepository2.createMultipartBody(gender),
            SignUpRepository2.createMultipartBody(signUpInfo.name),
            SignUpRepository2.createMultipartBody(gson.toJson(signUpInfo.tags)),
            signUpInfo.defaultProfileImageId?.let { SignUpRepository2.createMultipartBody(it) },
            imagePart,
            signUpInfo.inviteCode?.let { SignUpRepository2.createMultipartBody(it) },
        )
        return response.unwrap().toDomain()
    }
}
