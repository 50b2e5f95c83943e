/*
 * Sends block, unblock and message updates through AuthViewModel for a LoadingActivity, showing
 * its loading overlay while each request runs. block toggles a profile id in the current user's
 * blocked list and reloads User.current before calling back. blockMessage and removeMessage each
 * send a Message carrying only the id and one changed flag. Each method calls viewModel.setup with
 * the activity before its request.
 */
package com.dorlatec.tanisma.tools

import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.message.Message
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.base.LoadingActivity

class BlockHelper(var activity: LoadingActivity) {
    var viewModel = AuthViewModel()
     fun block(profile: Profile, listener: ((profile: Profile?) -> Unit)) {
        viewModel.setup(activity)
          var user = User.current
          var request = Profile()
         request._id = user?.profile()?._id
         var isContains = false

         // A null list becomes empty so the contains check has a list to test; with no signed-in
         // user, isContains stays false.
         if(user?.blockedUsers ==null) {
             user?.blockedUsers = arrayListOf()
         }
          if(user?.blockedUsers?.contains(profile._id) == true){
            isContains = true
        }
        // Toggle: unblock when already blocked, otherwise block
        if (isContains) {
              // The request list comes from user?.profile(). An id already present is removed;
              // otherwise it is appended, unless that id is null.
              request.blockedUsers = user?.profile()?.blockedUsers
              request.blockedUsers?.remove(profile._id)
          } else{
              request.blockedUsers = user?.profile()?.blockedUsers
              if(profile._id!=null){
                  request.blockedUsers?.add(profile._id!!)
              }

          }
        activity.showLoading()
          // This callback runs for any reply, null included, and listener receives the server's
          // reply after the user reload.
          viewModel.updateProfile(request){
              var newProfile = it

              user?.update(activity) {
                  listener.invoke(newProfile)

                  activity.hideLoading()
              }
          }


    }

    fun blockMessage(message: Message, listener: ((message: Message?) -> Unit)) {


        viewModel.setup(activity)
        var msg = Message()
        msg._id = message._id
        // Inverts the current flag, so two calls on an up-to-date message block it and then
        // unblock it.
        msg.bloked = !message.bloked




        activity.showLoading()
        viewModel.updateMessage(  msg){

            listener.invoke(it)

            activity.hideLoading()


        }


    }

    fun removeMessage(message: Message, listener: ((message: Message?) -> Unit)) {


        viewModel.setup(activity)
        var msg = Message()
        msg._id = message._id
        // The message is flagged deleted through an update rather than removed.
        msg.deleted = true




        activity.showLoading()
        viewModel.updateMessage(  msg){

            listener.invoke(it)

            activity.hideLoading()


        }


    }
}
